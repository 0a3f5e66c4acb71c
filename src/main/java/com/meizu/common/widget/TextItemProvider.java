/*
 * Supplies text for each position and binds views when the item changes.
 */
package com.meizu.common.widget;

import android.view.View;

public interface TextItemProvider {
    void bindView(View view, int oldItem, int newItem);
    String getItemText(int position);
}
