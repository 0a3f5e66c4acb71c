/*
 * Starts Scroller flings for a ScrollController from detected fling gestures and reports scroll
 * gestures as handled.
 */
package com.meizu.common.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ScrollController controller;

    ScrollGestureListener(ScrollController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        controller.scrollOffset = 0;
        int end = controller.scrollText.getYScrollEnd();
        int start = controller.scrollText.getYScrollStart();
        // Flings from 0 with the negated vertical velocity, bounded by the view's scroll range;
        // the frame handler negates again, so fling deltas share the drag deltas' sign.
        controller.scroller.fling(0, controller.scrollOffset, 0,
                (int) -velocityY, 0, 0, start, end);
        controller.postMessage(controller.flingMessage);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }
}
