/*
 * Fires when no INPUT_METHOD reply arrives within 5000 ms of startImeTimeout: control listeners
 * get onPrepare, and the WEBSOCKET type only cancels the ping timeout.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.callback.ActivateCallback;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;

class ImeTimeoutTask implements Runnable {

    final ControllerImpl controller;

    ImeTimeoutTask(ControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        for (ActivateCallback activateCallback : this.controller.controlListeners) {
            activateCallback.onPrepare();
        }
        this.controller.notifyDeviceListeners(DeviceType.WEBSOCKET);
    }
}
