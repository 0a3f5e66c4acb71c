/*
 * Kinds of connection reported by ConnectivityHelper; NONE must stay first because detection
 * starts at ordinal 1.
 */
package com.yunos.tv.lib.support;

public enum ConnectivityType {
	NONE,
	ETHERNET,
	WIFI,
	PPPOE,
}
