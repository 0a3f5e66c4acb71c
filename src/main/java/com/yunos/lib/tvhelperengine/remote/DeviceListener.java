/*
 * Listener told when a DeviceWrapper is added or removed.
 */
package com.yunos.lib.tvhelperengine.remote;

public interface DeviceListener {

	public void onDeviceAdded(DeviceWrapper device);

	public void onDeviceRemoved(DeviceWrapper device);

}
