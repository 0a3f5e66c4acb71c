/*
 * Receives scan events and acts only on found devices, handing each to the device scanner held by
 * the RemoteManager singleton; the start, finish and removal callbacks do nothing.
 */
package com.meizu.flyme.remotecontrolphone;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.scan.ScanStateListener;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

/**
 * The device listener adapter class.
 */
class DeviceListenerAdapter implements ScanStateListener {
    final RCApplication application;

    DeviceListenerAdapter(RCApplication application) {
        this.application = application;
    }

    @Override
    public void onScanStarted() {

    }

    @Override
    public void onDeviceFound(Device device) {
        RemoteManager.INSTANCE.getDeviceScanner().addDevice(device);
    }

    @Override
    public void onScanFinished() {

    }

    @Override
    public void onDeviceRemoved(Device device) {

    }
}
