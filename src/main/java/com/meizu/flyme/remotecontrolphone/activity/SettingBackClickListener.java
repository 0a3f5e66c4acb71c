/*
 * Toolbar back-button listener set in SettingActivity.initToolbar; any click finishes the settings
 * activity.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.view.View;

class SettingBackClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingBackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
