/*
 * Records one thread id as the main thread, with -1 meaning unset. markMainThread must run once
 * before isMainThread, and can run again only after clearMainThread.
 */
package com.yunos.tv.lib.support;

public class MainThread {
	private static long mainThreadId = -1;

	public static void markMainThread() {
		LogicAssert.check("duplicated called", mainThreadId < 0);
		mainThreadId = Thread.currentThread().getId();
		Logger.info("", "main thread id: " + mainThreadId);
	}

	public static void clearMainThread() {
		Logger.info("", "hit");
		mainThreadId = -1;
	}

	public static boolean isMainThread() {
		LogicAssert.check("have you call mainthread_init?", mainThreadId >= 0);
		return Thread.currentThread().getId() == mainThreadId;
	}
}
