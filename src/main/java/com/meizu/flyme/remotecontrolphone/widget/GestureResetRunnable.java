package com.meizu.flyme.remotecontrolphone.widget;

import com.meizu.flyme.remotecontrolphone.util.RemoteKey;

/**
 * Clears the pressed key and tells the listener that the key was released.
 */
class GestureResetRunnable implements Runnable {
    final GestureControllerView view;

    GestureResetRunnable(GestureControllerView view) {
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
