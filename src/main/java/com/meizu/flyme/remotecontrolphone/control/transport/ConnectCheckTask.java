package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.callback.ActivateCallback;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

/**
 * Pushes the apk, then reports the result. Only non-MiBox devices go on to enable the IME through
 * ADB.
 */
class ConnectCheckTask implements Runnable {

    final ControllerImpl controller;

    ConnectCheckTask(ControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.checkConnection()) {
            for (ActivateCallback activateCallback : this.controller.controlListeners) {
                activateCallback.onConnectSuccess();
            }
            if (RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice().type != DeviceType.MIBOX) {
                this.controller.enableIme();
            }
        } else {
            for (ActivateCallback activateCallback : this.controller.controlListeners) {
                activateCallback.onDisconnected();
            }
        }
    }
}
