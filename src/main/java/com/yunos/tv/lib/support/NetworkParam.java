/*
 * Pairs a ConnectivityManager type value with an interface-name prefix for ConnectivityHelper;
 * construction asserts that the value is positive and the prefix non-empty.
 */
package com.yunos.tv.lib.support;

class NetworkParam {
	final ConnectivityHelper owner;
	int sdkValue;
	String interfaceName;

	public NetworkParam(ConnectivityHelper owner, int sdkValue, String interfaceName) {
		this.owner = owner;
		this.sdkValue = sdkValue;
		this.interfaceName = interfaceName;
		
		LogicAssert.check( this.isValid());
	}
	
	public boolean isValid() {
		return sdkValue > 0 && StringUtils.isNotEmpty( interfaceName);
	}
	
	@Override
	public String toString() {
		return "[sdk val: " +sdkValue+ ", interface name: " +interfaceName+ "]";
	}
}
