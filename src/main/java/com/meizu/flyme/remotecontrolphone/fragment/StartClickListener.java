/*
 * Handles the start tap on the lock-screen gesture screen by logging a control-click event tagged
 * "7" and "lock", then asking the fragment to request device admin rights.
 */
package com.meizu.flyme.remotecontrolphone.fragment;

import android.view.View;

import com.meizu.flyme.remotecontrolphone.update.StatsTracker;

class StartClickListener implements View.OnClickListener {

    final LockScreenGestureFragment fragment;

    StartClickListener(LockScreenGestureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StatsTracker.trackEventWithParams(StatsTracker.actionClkControl, String.valueOf(7), "lock", null, null);
        fragment.requestDeviceAdmin();
    }
}
