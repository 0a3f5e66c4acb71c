/*
 * Callbacks that ScanManager's three scanners share: scan start and finish, and each device found
 * or removed.
 */
package com.meizu.flyme.remotecontrolphone.scan;

import com.meizu.flyme.remotecontrolphone.entity.Device;

public interface ScanStateListener {

    public void onScanStarted();

    public void onDeviceFound(Device device);

    public void onScanFinished();

    public void onDeviceRemoved(Device device);
}
