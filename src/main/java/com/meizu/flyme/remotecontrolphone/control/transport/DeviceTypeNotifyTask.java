/*
 * Runs on the UI handler when notifyDeviceListeners gets a type other than ADB or WEBSOCKET, and
 * reports that type to each device listener as a failed connection.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.callback.DeviceTypeListener;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;

class DeviceTypeNotifyTask implements Runnable {

    final ControllerImpl controller;
    final DeviceType type;

    DeviceTypeNotifyTask(ControllerImpl controller, DeviceType deviceType) {
        this.controller = controller;
        this.type = deviceType;
    }

    @Override
    public void run() {
        for (DeviceTypeListener deviceTypeListener : this.controller.deviceListeners) {
            deviceTypeListener.onConnectFailed(this.type);
        }
    }
}
