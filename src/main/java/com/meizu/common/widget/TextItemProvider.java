package com.meizu.common.widget;

import android.view.View;

/**
 * Supplies text for each item and binds item views.
 */
public interface TextItemProvider {
    void bindView(View paramView, int paramInt1, int paramInt2);
    String getItemText(int paramInt);
}
