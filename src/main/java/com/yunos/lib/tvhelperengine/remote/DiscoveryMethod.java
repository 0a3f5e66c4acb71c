package com.yunos.lib.tvhelperengine.remote;

/**
 * Records how a device was discovered.
 */
public enum DiscoveryMethod {

	/** the device was found by UPnP, aka DLNA **/
	DLNA,

	/** the device was found by local ip scanning **/
	IpDetect

}
