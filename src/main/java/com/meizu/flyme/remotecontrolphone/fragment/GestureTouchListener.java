/*
 * Passes each touch on the gesture fragment's root view to its gestureHelper and returns the
 * detector's result as whether the touch was consumed.
 */
package com.meizu.flyme.remotecontrolphone.fragment;

import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
	final GestureControlFragment fragment;

	GestureTouchListener(GestureControlFragment gestureControlFragment) {
		fragment = gestureControlFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return fragment.gestureHelper.onTouchEvent(event);
	}

}
