/*
 * Runnable that switches the ActivateActivity to its activating state through showActivating when
 * the poster runs it.
 */
package com.meizu.flyme.remotecontrolphone.activity;

/**
 * 正在激活更新时
 */
class ActivateUpdateRunnable implements Runnable {
    final ActivateActivity activity;

    ActivateUpdateRunnable(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showActivating();
    }
}
