/*
 * Background task that writes is_app_first_load as false to the remote_control_phone preferences,
 * reaching the activity through the click listener that started it.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.meizu.flyme.remotecontrolphone.util.BackgroundTask;

class MarkFirstLoadDoneTask extends BackgroundTask<Object, Object, Object> {
    final LaunchStartClickListener owner;

    MarkFirstLoadDoneTask(LaunchStartClickListener owner) {
        this.owner = owner;
    }

    @Override
    protected Object doInBackground(Object... params) { //储存非首次加载的状态
        SharedPreferences preferences = owner.activity.getSharedPreferences("remote_control_phone", Context.MODE_PRIVATE);
        SharedPreferences.Editor firstLoadValue = preferences.edit();
        firstLoadValue.putBoolean("is_app_first_load", false);
        // commit blocks until the write finishes and returns whether it succeeded; that result is
        // ignored here.
        firstLoadValue.commit();
        return null;
    }
}
