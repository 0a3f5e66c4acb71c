package com.meizu.flyme.remotecontrolphone.widget;

import com.meizu.flyme.remotecontrolphone.util.RemoteKey;

/**
 * Clears the shown direction and wakes the draw thread so the arrow goes.
 */
class GestureResetRunnable implements Runnable {
    final GestureControllerView view;

    GestureResetRunnable(GestureControllerView view) {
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
