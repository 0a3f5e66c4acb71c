package com.meizu.flyme.remotecontrolphone.callback;

import com.meizu.flyme.remotecontrolphone.entity.DeviceType;

/**
 * Notified when a device type is selected or removed.
 */
public interface DeviceTypeListener {

    public void onDeviceTypeSelected(DeviceType mDeviceType);

    public void onDeviceTypeRemoved(DeviceType mDeviceType);

}
