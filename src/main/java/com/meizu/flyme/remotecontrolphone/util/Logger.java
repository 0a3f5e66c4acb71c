/*
 * Logging helper whose warning, debug and info methods have empty bodies; only logException
 * writes, sending one error entry under the tag RemoteControl that holds the caller tag, the
 * exception and one line per stack frame.
 */
package com.meizu.flyme.remotecontrolphone.util;

import android.util.Log;

public class Logger {

	/**
	 * Walks the current thread's stack and formats the first frame that is not native and not in
	 * Thread or Logger as "[class: line]" plus a newline; returns null if every frame is skipped.
	 */
	private static String callerTag() {
		String tag = null;
		StackTraceElement[] traceElements = Thread.currentThread().getStackTrace();

		if (traceElements != null) {
			for (StackTraceElement element : traceElements) {
				if (element.isNativeMethod()) {
					continue;
				}
				if (element.getClassName().equals(Thread.class.getName())) {
					continue;
				}
				if (element.getClassName().equals(new Logger().getClass().getName())) {
					continue;
				}

				tag = "[" + element.getClassName() + ": " + element.getLineNumber() + "]\n";
				break;
			}
		}

		return tag;
	}

	public static void logWarning(String msg) {
	}

	public static void logDebug(String msg) {
	}

	public static void logInfo(String msg) {
	}

	public static void logException(Exception e) {
		StringBuffer msg = new StringBuffer();
		String callerTag = callerTag();
		StackTraceElement[] traceElements = e.getStackTrace();

		// Without a caller tag, the entry starts directly with the exception text.
		if (callerTag != null) {
			msg.append(callerTag + e + "\r\n");
		} else {
			msg.append(e + "\r\n");
		}

		if (traceElements != null && traceElements.length > 0) {
			for (StackTraceElement element : traceElements) {
				if (element == null) {
					continue;
				}

				// Each frame records only its file name and line number, not the method.
				msg.append("[ " + element.getFileName() + ":" + element.getLineNumber() + " ]\r\n");
			}
		}

		Log.e("RemoteControl", msg.toString());
	}
}
