/*
 * Wraps one call to ActivateActivity.showVerifyDialog in a Runnable, so whoever posts it chooses
 * the thread it runs on.
 */
package com.meizu.flyme.remotecontrolphone.activity;

/**
 * 显示验证对话框的运行类
 */
class ActivateCheckRunnable implements Runnable {
    final ActivateActivity activity;

    ActivateCheckRunnable(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showVerifyDialog();
    }
}
