/*
 * Posted to the controller's handler by notifyControlListeners, it pushes the bundled TV apk. On
 * success every control listener gets onConnectSuccess, and the IME enable chain starts unless the
 * selected device is of MIBOX type. A failed push sends onDisconnected instead.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.callback.ActivateCallback;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

class ApkPushTask implements Runnable {

    final ControllerImpl controller;

    ApkPushTask(ControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.pushTvApk()) {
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
