/*
 * Gesture detector that, besides normal detection, reports raw up and move events to an optional
 * TouchListener after the base detector has handled them.
 */
package com.meizu.flyme.remotecontrolphone.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class TouchGestureDetector extends GestureDetector {

	public TouchGestureDetector(Context context, OnGestureListener listener) {
		super(context, listener);
	}

	private TouchListener listener;

	public void setListener(TouchListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = super.onTouchEvent(ev);

		// getAction() keeps the pointer bits, so a secondary finger lifting arrives as a different
		// action and is not reported as an up.
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			if (listener != null) {
				listener.onTouchUp(ev);
			}
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			if (listener != null) {
				listener.onTouchMove(ev);
			}
		}

		return result;
	}
}
