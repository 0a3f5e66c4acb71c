package com.meizu.flyme.remotecontrolphone.widget;

import com.meizu.flyme.remotecontrolphone.util.RemoteKey;

/**
 * Same steps as GestureResetRunnable: clears the shown direction and wakes the draw thread.
 */
class GestureTimerRunnable implements Runnable {
    final GestureControllerView view;

    GestureTimerRunnable(GestureControllerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.direction = RemoteKey.UNDEFINE;
        view.directionSet = false;
        if (view.drawThread != null) {
            view.drawThread.wakeUp();
        }
    }
}
