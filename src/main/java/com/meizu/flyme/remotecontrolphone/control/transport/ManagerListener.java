/*
 * Acts on the result of the TV package check. onStart enables the IME on the manager. onStop tells
 * every control listener that the TV app is missing and then notifies the control listeners
 * through the manager.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.callback.ActivateCallback;
import com.meizu.flyme.remotecontrolphone.callback.StateListener;

class ManagerListener implements StateListener {

    final ControllerImpl manager;

    ManagerListener(ControllerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onStart() {
        manager.enableIme();
    }

    @Override
    public void onStop() {
        for (ActivateCallback listener : manager.controlListeners) {
            listener.onTvAppMissing();
        }
        manager.notifyControlListeners();
    }
}
