/*
 * Callbacks for finger-up and move events raised by TouchGestureDetector.
 */
package com.meizu.flyme.remotecontrolphone.util;

import android.view.MotionEvent;

public interface TouchListener {
	public void onTouchUp(MotionEvent event);
	public void onTouchMove(MotionEvent event);
}
