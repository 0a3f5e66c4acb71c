/*
 * Input filter that caps an edit field at maxLength chars by trimming inserted text to the room
 * left once the replaced range is taken out.
 */
package com.meizu.flyme.remotecontrolphone.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

public class InputLengthFilter implements InputFilter {
	private final int maxLength;
	private Context context;

	public InputLengthFilter(Context context, int maxLength) {
		this.context = context;
		this.maxLength = maxLength;
	}

	@Override
	public CharSequence filter(CharSequence source, final int start, int end, final Spanned dest, final int dstart,
			final int dend) {
		// Room left after the replaced range: with maxLength 10 and 8 chars present, 2 of them
		// being replaced, keep = 10 - (8 - 2) = 4.
		final int keep = maxLength - (dest.length() - (dend - dstart));
		CharSequence ret = null;

		if (keep <= 0) {
			ret = "";
		} else if (keep >= end - start) {
			ret = null; // keep original
		} else {
			int endIndex = start + keep;
			// do not cut a surrogate pair in half
			if (Character.isHighSurrogate(source.charAt(endIndex - 1)) && --endIndex == start) {
				ret = "";
			} else {
				ret = source.subSequence(start, endIndex);
			}
		}
		return ret;
	}
}
