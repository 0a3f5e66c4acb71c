/*
 * Sizes the drag shadow to the dragged ItemView and places the touch point at the finger's x,
 * copying that x and a matching vertical offset into recipientEdit.dragOffset.
 */
package com.meizu.common.widget;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.util.Log;
import android.view.View;

@SuppressLint("NewApi")
class ItemDragShadowBuilder extends View.DragShadowBuilder {

    final RecipientEdit recipientEdit;

    public ItemDragShadowBuilder(RecipientEdit recipientEdit, View view) {
        super(view);
        this.recipientEdit = recipientEdit;
    }

    @Override
    public void onProvideShadowMetrics(Point shadowSize, Point shadowTouchPoint) {
        RecipientEdit.ItemView view = (RecipientEdit.ItemView) getView();
        if (view != null) {
            shadowSize.set(view.getWidth(), view.getHeight());
            // The touch point sits 10 px above the shadow's bottom and dragOffset.y 10 px below
            // it; for a 60 px tall view these are 50 and 70.
            shadowTouchPoint.set(view.touchX, shadowSize.y - 10);
            recipientEdit.dragOffset.x = view.touchX;
            recipientEdit.dragOffset.y = (shadowSize.y - 10 + 20);
        } else {
            Log.e("RecipientEdit", "Asked for drag thumb metrics but no view");
        }
    }
}
