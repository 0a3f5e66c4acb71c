/*
 * Success counterpart of the failure runnable: it shows the success screen and, for any device
 * type other than ALI, records the activation-result stats event with result 1.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.update.StatsTracker;

/**
 * 激活成功回调的运行类
 */
class ActivateRefreshRunnable implements Runnable {
    final ActivateActivity activity;

    ActivateRefreshRunnable(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showSuccess();
        if (activity.device.type != DeviceType.ALI)
            StatsTracker.trackEventWithParams(StatsTracker.actionImeActivateResult, String.valueOf(1), null, null, null);
    }
}
