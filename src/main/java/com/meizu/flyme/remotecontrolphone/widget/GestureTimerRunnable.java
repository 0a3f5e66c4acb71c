package com.meizu.flyme.remotecontrolphone.widget;

import com.meizu.flyme.remotecontrolphone.util.RemoteKey;

/**
 * Same release steps as GestureResetRunnable: clears the key state and notifies the listener.
 */
class GestureTimerRunnable implements Runnable {
    final GestureControllerView view;

    GestureTimerRunnable(GestureControllerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.currentKey = RemoteKey.UNDEFINE;
        view.keyPressed = false;
        if (view.keyListener != null) {
            view.keyListener.onKeyReleased();
        }
    }
}
