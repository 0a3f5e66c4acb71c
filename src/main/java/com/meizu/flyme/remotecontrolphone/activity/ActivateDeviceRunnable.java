/*
 * Shows the activation failure screen with the code and reason this runnable was built with. Then,
 * for any device type except ALI, it records an activation-result stats event with result 0.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.update.StatsTracker;

/**
 * 激活失败运行类
 */
class ActivateDeviceRunnable implements Runnable{
    final ActivateActivity activity;
    final int code;
    final int reason;

    ActivateDeviceRunnable(ActivateActivity activity, int code, int reason) {
        this.activity = activity;
        this.code = code;
        this.reason = reason;
    }

    @Override
    public void run() {
        activity.showFail(code, reason);
        if (activity.device.type != DeviceType.ALI)
            StatsTracker.trackEventWithParams(StatsTracker.actionImeActivateResult, String.valueOf(0), null, null, null);
    }
}
