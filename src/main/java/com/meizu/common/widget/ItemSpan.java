/*
 * Mutable triple of an ItemView reference and two int bounds, start and end.
 */
package com.meizu.common.widget;

class ItemSpan {
    public RecipientEdit.ItemView itemView;
    public int start;
    public int end;
}
