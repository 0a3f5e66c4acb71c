package com.yunos.lib.tvhelperengine.remote;

/**
 * Receives LAN scan progress and connection state changes.
 */
public interface ScanObserver {

	/**
	 * called when the lan search has started
	 */
	public void onScanStarted();

	/**
	 * called when a new device is found
	 */
	public void onDeviceFound(DeviceInfo device);

	/**
	 * called when the connection state changes
	 */
	public void onConnectionChanged(boolean connected);

}
