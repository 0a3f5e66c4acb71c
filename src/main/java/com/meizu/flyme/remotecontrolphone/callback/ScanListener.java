/*
 * Callbacks for a device scan: started, each Device found, finished, cancelled.
 */
package com.meizu.flyme.remotecontrolphone.callback;

import com.meizu.flyme.remotecontrolphone.entity.Device;

public interface ScanListener {

    void onScanStarted();

    void onDeviceFound(Device mDevice);

    void onScanFinished();

    void onScanCancelled();

}
