/*
 * Severity levels that Logger maps to android.util.Log methods.
 */
package com.yunos.tv.lib.support;

enum LogLevel {
	verbose,
	
	debug,
	
	info,
	
	warn,
	
	error;
}
