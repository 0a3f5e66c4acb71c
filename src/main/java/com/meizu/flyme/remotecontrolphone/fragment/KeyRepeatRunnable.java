/*
 * Sends the current direction's key while the fragment's repeating flag is set and reposts itself
 * after 200 ms; a CENTER key is sent once, with no repost.
 */
package com.meizu.flyme.remotecontrolphone.fragment;

import com.meizu.flyme.remotecontrolphone.widget.KeyDirection;

class KeyRepeatRunnable implements Runnable {
	final KeyPressControlFragment fragment;

	KeyRepeatRunnable(KeyPressControlFragment keyPressControlFragment) {
		fragment = keyPressControlFragment;
	}

	@Override
	public void run() {
		if (fragment.repeating) {
			// Do repeat
			fragment.onDirectionChanged(fragment.currentDirection);
			if (fragment.currentDirection != KeyDirection.CENTER) {
				fragment.handler.postDelayed(fragment.repeatRunnable, 200L);
			}
		}
	}
}
