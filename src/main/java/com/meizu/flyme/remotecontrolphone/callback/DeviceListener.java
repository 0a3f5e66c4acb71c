/*
 * Single callback that receives each Device reported as found.
 */
package com.meizu.flyme.remotecontrolphone.callback;

import com.meizu.flyme.remotecontrolphone.entity.Device;

public interface DeviceListener {

    public void onDeviceFound(Device mDevice);

}
