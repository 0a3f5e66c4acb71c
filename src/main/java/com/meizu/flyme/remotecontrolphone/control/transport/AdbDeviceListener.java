/*
 * Device-type callback bound to an AdbControlConnectTask. Both outcomes are forwarded to the
 * task's connection as DeviceType.ADB, whatever type is passed in: failure notifies device
 * listeners and success handles the WebSocket state.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.callback.DeviceTypeListener;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;

class AdbDeviceListener implements DeviceTypeListener {
    final AdbControlConnectTask task;

    AdbDeviceListener(AdbControlConnectTask task){
        this.task = task;
    }

    public void onConnectFailed(DeviceType deviceType) {
        this.task.connection.notifyDeviceListeners(DeviceType.ADB);
    }

    @Override
    public void onConnected(DeviceType deviceType) {
        this.task.connection.handleWebSocketState(DeviceType.ADB);
    }
}
