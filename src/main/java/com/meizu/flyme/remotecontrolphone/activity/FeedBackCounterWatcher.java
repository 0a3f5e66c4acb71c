/*
 * Keeps the feedback form's too-short flag, the submit button background and the character counter
 * in step with the content field on every text change.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.text.Editable;
import android.text.TextWatcher;

class FeedBackCounterWatcher implements TextWatcher {
	final FeedBackActivity activity;

	FeedBackCounterWatcher(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// do nothing here
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// do nothing here.
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Falling under the minimum switches the button to the disabled background; reaching it
		// only clears the flag.
		if (activity.contentInput.length() >= activity.minContentLength) {
			activity.contentTooShort = false;
		} else {
			activity.contentTooShort = true;
			if (activity.submitButton.getBackground() == activity.submitEnabledBackground) {
				activity.submitButton.setBackground(activity.submitDisabledBackground);
			}
		}
		 
		// The enabled background returns only when no error tip, no extra input error and no short
		// content remain.
		if (!activity.inputErrorShown && !activity.extraInputError && !activity.contentTooShort) {
			activity.submitButton.setBackground(activity.submitEnabledBackground);
	    }

		activity.counterText.setTextColor(activity.counterTextColor);
		// The counter reads current/maximum, e.g. 12/200 for 12 characters and a limit of 200.
		activity.counterText.setText(activity.contentInput.length()+ "/" + activity.maxContentLength);
	}

}
