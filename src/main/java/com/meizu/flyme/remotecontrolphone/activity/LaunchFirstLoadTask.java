/*
 * Reads the first-load flag in the background, then picks the launch path: the guide page on first
 * run, otherwise straight into the app.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.content.Context;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.util.BackgroundTask;

/**
 * 查看是否为首次加载的后台任务
 */
class LaunchFirstLoadTask extends BackgroundTask<Object, Object, Boolean> {
    final LaunchActivity activity;

    LaunchFirstLoadTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        // A missing key defaults to true, so a fresh install counts as a first load; the result is
        // also cached in the static LaunchActivity.isFirstLoad.
        LaunchActivity.isFirstLoad = activity.getSharedPreferences("remote_control_phone", Context.MODE_PRIVATE)
                .getBoolean("is_app_first_load", true);
        return LaunchActivity.isFirstLoad;
    }

    @Override
    protected void onPostExecute(Boolean isFirstLoad) {
        if (isFirstLoad) { // 如果为第一次加载, 显示引导屏
            activity.setContentView(R.layout.activity_guide_page);
            activity.showGuidePage();
        } else {// 非首次加载时直接跳过引导屏
            activity.enterApp();
            // Finishing after enterApp removes the launch screen once the app has been entered.
            activity.finish();
        }
    }
}
