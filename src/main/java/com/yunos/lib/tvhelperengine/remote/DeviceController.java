/*
 * Manages a list of devices with one current selection, lookups by index or SSID, listeners for
 * device and status changes, and adding, removing or clearing devices.
 */
package com.yunos.lib.tvhelperengine.remote;

public interface DeviceController {

	public void refresh();

	boolean isConnected();

	public int getCount();

	DeviceWrapper getCurrentDevice();

	void setCurrentIndex(int idx);

	int indexOfSsid(String ssid);

	void addDeviceListener(DeviceListener listener);

	void removeDeviceListener(DeviceListener listener);

	void addStatusListener(StatusListener listener);

	boolean addDevice(DeviceWrapper device);

	boolean removeDevice(DeviceWrapper device);

	void clear();

}
