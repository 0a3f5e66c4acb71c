/*
 * Loads a native library at class initialization and exposes its key-signing function.
 */
package com.meizu.flyme.remotecontrolphone.util;

public class SecurityBridge {

	static {
		System.loadLibrary("remotecontrolphone_security");
	}

	public static native String nativeSign(String key);
}
