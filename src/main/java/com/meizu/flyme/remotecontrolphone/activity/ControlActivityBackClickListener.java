/*
 * Back-button click handler for the control screen: it records a stats event first, then runs the
 * activity's normal back handling.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.view.View;

import com.meizu.flyme.remotecontrolphone.update.StatsTracker;

class ControlActivityBackClickListener implements View.OnClickListener {
    final ControlActivity activity;

    ControlActivityBackClickListener(ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StatsTracker.trackEvent(StatsTracker.actionClkBackToDeviceManager);
        activity.onBackPressed();
    }
}
