/*
 * Before each edit of a watched field, hides a shown input error tip and re-enables the submit
 * button once no error flag remains.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class FeedBackErrorResetWatcher implements TextWatcher {
    final FeedBackActivity activity;

    FeedBackErrorResetWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        //do nothing here.
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Clearing the flag here lets the check below treat the field as valid again, provided the
        // other two flags are also false.
        if (activity.inputErrorShown) {
            activity.inputErrorTip.setVisibility(View.INVISIBLE);
            activity.inputErrorShown = false;
        }
        if (!activity.inputErrorShown && !activity.extraInputError && !activity.contentTooShort) {
            activity.submitButton.setBackground(activity.submitEnabledBackground);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
