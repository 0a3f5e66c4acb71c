/*
 * Callback that hands one DeviceInfo result to its implementer.
 */
package com.yunos.lib.tvhelperengine.remote;

public interface DeviceInfoCallback {
    public void onDeviceInfo(DeviceInfo deviceInfo);
}
