package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.callback.DeviceTypeListener;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;

/**
 * Both callbacks ignore the incoming type and always pass DeviceType.ADB.
 */
class AdbDeviceListener implements DeviceTypeListener {
    final AdbConnectTask2 task;

    AdbDeviceListener(AdbConnectTask2 task){
        this.task = task;
    }

    public void onDeviceTypeSelected(DeviceType deviceType) {
        this.task.connection.notifyDeviceListeners(DeviceType.ADB);
    }

    @Override
    public void onDeviceTypeRemoved(DeviceType deviceType) {
        this.task.connection.handleWebSocketState(DeviceType.ADB);
    }
}
