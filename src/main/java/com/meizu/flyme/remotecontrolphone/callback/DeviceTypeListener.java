package com.meizu.flyme.remotecontrolphone.callback;

import com.meizu.flyme.remotecontrolphone.entity.DeviceType;

/**
 * Notified when a connect attempt for a device type succeeds or fails.
 */
public interface DeviceTypeListener {

    public void onConnectFailed(DeviceType deviceType);

    public void onConnected(DeviceType deviceType);

}
