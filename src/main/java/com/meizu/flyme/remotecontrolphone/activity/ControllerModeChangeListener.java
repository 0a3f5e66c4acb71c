/*
 * Saves the chosen controller mode to the remote_control_phone preferences whenever the settings
 * screen's radio group changes. It shares the ignoreCheckChanges flag with SettingActivity.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.meizu.flyme.remotecontrolphone.R;

class ControllerModeChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final SettingActivity activity;

    ControllerModeChangeListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The flag is set while saved settings are loaded into the views; the first callback after
        // that clears it and saves nothing.
        if (activity.ignoreCheckChanges) {
            activity.ignoreCheckChanges = false;
            return;
        }

        SharedPreferences preferences = activity.getSharedPreferences("remote_control_phone", Activity.MODE_PRIVATE);
        int id = group.getCheckedRadioButtonId();
        SharedPreferences.Editor editor = preferences.edit();

        // Mapping: gesture is 0, key press is 1, and any other id, lock screen included, is 2.
        if (id == R.id.gesture_controller) {
            editor.putInt("control_mode", 0);
        } else if (id == R.id.key_press_controller) {
            editor.putInt("control_mode", 1);
        } else {
            editor.putInt("control_mode", 2);
        }
        editor.apply();
    }
}
