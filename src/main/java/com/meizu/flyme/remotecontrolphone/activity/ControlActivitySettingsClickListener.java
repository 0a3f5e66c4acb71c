/*
 * Settings click handler for the control screen: it logs a stats event, then opens SettingActivity
 * without finishing the control activity, so the control screen stays on the back stack.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.content.Intent;
import android.view.View;

import com.meizu.flyme.remotecontrolphone.update.StatsTracker;

class ControlActivitySettingsClickListener implements View.OnClickListener {
    final ControlActivity activity;

    ControlActivitySettingsClickListener(ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StatsTracker.trackEvent(StatsTracker.actionClkSetting);
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }
}
