/*
 * True only for a non-null string with at least one character.
 */
package com.yunos.tv.lib.support;

public class StringUtils {

	public static boolean isNotEmpty(String in) {
		return in != null && in.length() > 0;
	}
}
