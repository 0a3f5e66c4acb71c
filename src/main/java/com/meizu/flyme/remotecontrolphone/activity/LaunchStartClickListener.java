/*
 * Guide-page start button: it enters the app, saves that the first load is done through a
 * background task, and closes the launch activity.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.view.View;

/**
 * 引导屏按钮的点击事件监听器
 */
class LaunchStartClickListener implements View.OnClickListener {
    final LaunchActivity activity;

    LaunchStartClickListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LaunchActivity.isFirstLoad = false; //点击后，设为非第一次加载
        activity.enterApp();
        new MarkFirstLoadDoneTask(this).execute();
        activity.finish();
    }
}
