/*
 * Global layout listener that forwards every layout pass to its owner's adjustLayout().
 */
package com.meizu.flyme.remotecontrolphone.util;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final SoftKeyboardAdjuster owner;

	LayoutListener(SoftKeyboardAdjuster owner) {
		this.owner = owner;
	}

	@Override
	public void onGlobalLayout() {
		owner.adjustLayout();
	}

}
