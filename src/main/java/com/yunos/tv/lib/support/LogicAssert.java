/*
 * Assertion helpers that log a failure with the caller's location and a stack trace, then throw
 * through Assert.fail.
 */
package com.yunos.tv.lib.support;

import junit.framework.Assert;

public class LogicAssert {
	
	private static void fail(String msg) {
		String msgAll = "LOGIC ASSERT FAILED in " +Logger.getCallerLocation(1)+ ", msg: " +msg;
		
		Logger.error("", msgAll);
		Logger.warnWithStack(msgAll);
		
		Assert.fail(msgAll);
	}
	
	public static void check(String msg, boolean result) {
		if (!(result)) {
			fail(msg);
		}
	}
	
	public static void check(boolean result) {
		if (!(result)) {
			fail("[empty]");
		}
	}
}
