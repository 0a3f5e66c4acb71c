/*
 * Notified when a ScrollTextView moves from one item to another.
 */
package com.meizu.common.widget;

public interface OnScrollChangedListener {
    void onScrolled(ScrollTextView scrollText, int oldItem, int newItem);
}
