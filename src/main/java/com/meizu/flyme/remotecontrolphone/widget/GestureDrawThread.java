package com.meizu.flyme.remotecontrolphone.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Render loop for the gesture pad. It draws one frame, then sleeps until wakeUp() is called,
 * unless a new touch point asked for another frame.
 */
class GestureDrawThread extends Thread {
    final GestureControllerView view;
    private boolean paused;
    private Object lock;

    public GestureDrawThread(GestureControllerView view) {
        super();
        this.view = view;
        paused = false;
        lock = new Object();
    }

    public void wakeUp() {
        synchronized (lock) {
            paused = false;
            lock.notifyAll();
        }
    }

    public void pause() {
        synchronized (lock) {
            paused = true;
        }
    }

    public void waitIfPaused() {
        // paused is read under the lock, so a wakeUp() cannot land between this check and wait().
        synchronized (lock) {
            if (paused) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void run() {
        while (view.running) {
            waitIfPaused();

            view.paint.setColor(view.pointColor);
            view.paint.setStyle(Paint.Style.FILL);
            // Locks on the holder so that drawing does not overlap other code that synchronizes on
            // the same holder.
            synchronized (view.getHolder()) {
                Canvas canvas = view.getHolder().lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(view.themeColor);
                    view.drawDotGrid(canvas, view.dotRadius, view.dotRadius, view.getMeasuredWidth() - view.dotRadius * 2, view.getMeasuredHeight() - view.dotRadius * 2);
                    view.drawArrow(canvas);
                    // A negative coordinate means there is no touch point, so none is drawn.
                    if (view.touchX >= 0 && view.touchY >= 0) {
                        view.drawDotRing(canvas, Math.round(view.touchX), Math.round(view.touchY));
                    }

                    view.getHolder().unlockCanvasAndPost(canvas);
                }
            }

            // sleep after a frame unless another redraw was requested meanwhile
            if (!view.hasTouch) {
                pause();
            } else {
                view.hasTouch = false;
            }
        }
    }
}
