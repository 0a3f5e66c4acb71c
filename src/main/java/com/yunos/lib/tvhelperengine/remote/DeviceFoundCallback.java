/*
 * Feeds IP-detection results into the device manager by wrapping each DeviceInfo and handing it to
 * postAddDevice.
 */
package com.yunos.lib.tvhelperengine.remote;

class DeviceFoundCallback implements DeviceInfoCallback {

    final RemoteControllerImpl controller;

    DeviceFoundCallback(RemoteControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public void onDeviceInfo(DeviceInfo info) {
        DeviceWrapper w =
            new DeviceWrapper(info);
        this.controller.manager.postAddDevice(w);
    }
}
