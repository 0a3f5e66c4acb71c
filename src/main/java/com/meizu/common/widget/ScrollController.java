/*
 * Turns vertical touch drags and flings into pixel deltas for a ScrollCallbacks receiver. Drags
 * report the change since the previous move event directly. Flings and programmatic scrolls run a
 * Scroller whose frames ScrollFrameHandler pumps under one of two message codes. Each scroll
 * raises onScrollStart once, onScrollFinished when touch or a fling ends, and onScrollStop once
 * the stop frames let the Scroller settle.
 */
package com.meizu.common.widget;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

class ScrollController {
    ScrollCallbacks callback;
    int scrollOffset;
    private boolean scrolling;
    private float lastY;
    private GestureDetector gestureDetector;
    Scroller scroller;
    private GestureDetector.SimpleOnGestureListener gestureListener = new ScrollGestureListener(
            this);

    /**
     * Frames posted under flingMessage end in finishScroll, and frames under stopMessage end in
     * endScroll.
     */
    final int flingMessage = 0;
    private final int stopMessage = 1;
    Handler handler = new ScrollFrameHandler(this);
    private Context context;
    final ScrollTextView scrollText;

    public ScrollController(ScrollTextView scrollTextView, Context context, ScrollCallbacks scrollcallback) {
        this.scrollText = scrollTextView;
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        callback = scrollcallback;
        this.context = context;
    }

    /**
     * Posting the stop code cancels pending fling frames, so a scroll started by onScrollFinished
     * keeps animating under the stop code and ends with endScroll.
     */
    final void finishScroll() {
        callback.onScrollFinished();
        postMessage(stopMessage);
    }

    private void beginScroll() {
        if (!scrolling) {
            scrolling = true;
            callback.onScrollStart();
        }
    }

    /**
     * Clears pending frames of both codes first, so only one frame chain runs at a time.
     */
    void postMessage(int message) {
        removeMessages();
        handler.sendEmptyMessage(message);
    }

    private void removeMessages() {
        handler.removeMessages(flingMessage);
        handler.removeMessages(stopMessage);
    }

    public void forceStop() {
        scroller.forceFinished(true);
    }

    public void startScroll(int destination, int duration) {
        scroller.forceFinished(true);
        scrollOffset = 0;
        // A duration of 0 falls back to 400 ms; the Scroller starts from 0, which is why
        // scrollOffset was reset to match.
        scroller.startScroll(0, 0, 0, destination, duration != 0 ? duration : 400);
        postMessage(flingMessage);
        beginScroll();
    }

    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        scroller = new Scroller(context, interpolator);
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                scroller.forceFinished(true);
                removeMessages();
                break;
            case MotionEvent.ACTION_MOVE:
                int offset = (int) (event.getY() - lastY);
                if (offset != 0) {
                    beginScroll();
                    callback.onScrollBy(offset);
                    lastY = event.getY();
                }
                break;
            default:
                break;
        }
        // An up event the detector did not consume, meaning no fling was handled, finishes the
        // scroll here; after a fling, the frame chain finishes it instead.
        if (!gestureDetector.onTouchEvent(event)
                && (event.getAction() == MotionEvent.ACTION_UP)) {
            finishScroll();
        }

        return true;
    }

    void endScroll() {
        if (scrolling) {
            callback.onScrollStop();
            scrolling = false;
        }
    }
}
