/*
 * Static logging front end in which every level method goes through logIfEnabled to output. output
 * tags the message with process and thread ids, prefixes the caller's file, method and line, and
 * sends it to android.util.Log at the matching level. When logStream is set, the same line, with a
 * timestamp, is also printed there under a lock.
 */
package com.yunos.tv.lib.support;

import android.util.Log;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;

import junit.framework.Assert;

public class Logger {
	private static boolean enabled = true;
	private static String tag = "LogEx";

	private static PrintStream logStream;
	private static SimpleDateFormat dateFormat = null;

	private static Object lock = new Object();
	

	public static String getCallerLocation(int steps) {
		StackTraceElement element = null;

		// Frame 0 is this method and frame 1 its caller, so 2 + steps reaches further up. For
		// example, LogicAssert.fail passes 1 and gets frame 3, the code that called check. Frames
		// whose method name contains $ are passed over.
		for (int index = 2 + steps;; ++index) {
			StackTraceElement[] stackTrace = new Exception().getStackTrace();
			element = stackTrace[index];

			if (!(element.getMethodName().contains("$"))) {
				break;
			}
		}

		return "[" + element.getFileName() + ":" + element.getLineNumber() + ":" + element.getMethodName() + "]";
	}

	public static String hexIdentity(Object obj) {
		return Integer.toHexString(System.identityHashCode(obj));
	}

	private static String stackTraceOf(Throwable e) {
		StringWriter out = new StringWriter();
		PrintWriter writer = new PrintWriter(out);
		e.printStackTrace(writer);
		// After the top trace, each cause in the chain gets its own full trace.
		for (Throwable temp = e.getCause(); temp != null; temp = temp.getCause()) {
			temp.printStackTrace(writer);
		}
		writer.close();

		return out.toString();
	}

	private static void logIfEnabled(LogLevel level, String subTag, String msg) {
		if (enabled) {
			output(level, subTag, msg);
		}
	}

	public static void warnWithStack(String msg) {
		Exception e = new Exception(msg);

		warnWithTrace("", e);
	}

	public static void verbose(String subTag, String msg) {
		logIfEnabled(LogLevel.verbose, subTag, msg);
	}

	public static void warnWithTrace(String subTag, Throwable e) {
		logIfEnabled(LogLevel.warn, subTag, stackTraceOf(e));
	}

	private static void output(LogLevel level, String subTag, String details) {
		// Index 3 assumes exactly output, logIfEnabled and one public level method sit above the
		// caller; a different call depth reports a different frame.
		StackTraceElement element = new Exception().getStackTrace()[3];

		// For example, pid 1234 on thread id 1 gives the tag LogEx-1234-T1.
		String theTag = tag + "-" + android.os.Process.myPid() + "-T" + Thread.currentThread().getId();
		String buff = "[" + element.getFileName() + ":" + element.getMethodName() + ":" + element.getLineNumber() + "]";
		if (hasText(subTag)) {
			buff += "[" + subTag + "]";
		}
		buff += " ";
		buff += details;

		if (LogLevel.verbose == level) {
			Log.v(theTag, buff);
		} else if (LogLevel.debug == level) {
			Log.d(theTag, buff);
		} else if (LogLevel.info == level) {
			Log.i(theTag, buff);
		} else if (LogLevel.warn == level) {
			Log.w(theTag, buff);
		} else if (LogLevel.error == level) {
			Log.e(theTag, buff);
		} else {
			Assert.fail();
		}

		// The lock keeps concurrent lines on the stream from interleaving; dateFormat is used only
		// here, once logStream is non-null.
		synchronized (lock) {
			if (logStream != null) {
				logStream.println("[" + theTag + "]" + "[" + dateFormat.format(System.currentTimeMillis())
						+ "]" + buff);
				logStream.flush();
			}
		}

	}

	public static boolean hasText(String s) {
		return s != null && s.length() > 0;
	}

	public static void debug(String subTag, String msg) {
		logIfEnabled(LogLevel.debug, subTag, msg);
	}

	public static void errorWithTrace(String subTag, Throwable e) {
		logIfEnabled(LogLevel.error, subTag, stackTraceOf(e));
	}

	public static void info(String subTag, String msg) {
		logIfEnabled(LogLevel.info, subTag, msg);
	}

	public static void warn(String subTag, String msg) {
		logIfEnabled(LogLevel.warn, subTag, msg);
	}

	public static void error(String subTag, String msg) {
		logIfEnabled(LogLevel.error, subTag, msg);
	}
}
