/*
 * Saves the shake feedback switch's new checked state under shake_feedback, unless SettingActivity
 * is loading values into its views.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class ShakeFeedbackChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    ShakeFeedbackChangeListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // While the flag is set, the callback clears it and saves nothing, so only the first
        // change after loading is skipped.
        if (activity.ignoreCheckChanges) {
            activity.ignoreCheckChanges = false;
            return;
        }

        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putBoolean("shake_feedback", isChecked);
        editor.apply();
    }
}
