/*
 * Resizes an activity's content view to fit the visible window when the soft keyboard shows or
 * hides. attach() installs a global layout listener, and on each pass adjustLayout() compares the
 * visible height with the last one seen and, when it changed, sets the content height.
 */
package com.meizu.flyme.remotecontrolphone.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class SoftKeyboardAdjuster {
	private View contentView;
	private FrameLayout.LayoutParams contentParams;
	/**
	 * Starts at 0, so the first layout pass with a nonzero visible height always applies a height.
	 */
	private int visibleHeight;

	private SoftKeyboardAdjuster(final Activity activity) {

		// Call after the activity's content view is set, since the content frame's first child
		// must already exist.
		FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
		contentView = content.getChildAt(0);

		contentView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));

		contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
	}

	final void adjustLayout() {
		int currentVisibleHeight = computeVisibleHeight();

		if (currentVisibleHeight != visibleHeight) {
			final int totalHeight = contentView.getRootView().getHeight();
			final int heightDifference = totalHeight - currentVisibleHeight;
			// A hidden area above a quarter of the root height counts as a keyboard: with root
			// 1920 and visible 1000, the difference 920 exceeds 480 and the height becomes 1000;
			// with visible 1800, the difference 120 resets the height to 1920.
			if (heightDifference > (totalHeight / 4)){
				contentParams.height = totalHeight - heightDifference;
			}else{
				contentParams.height = totalHeight;
			}
			contentView.requestLayout();
			visibleHeight = currentVisibleHeight;
		}
	}

	public static void attach(Activity activity) {
		// No reference is kept; the adjuster stays reachable through the listener it registered.
		new SoftKeyboardAdjuster(activity);
	}

	private int computeVisibleHeight() {
		Rect rect = new Rect();
		contentView.getWindowVisibleDisplayFrame(rect);
		return rect.bottom - rect.top;
	}

}
