/*
 * Receives connect results for the control screen's device. On success, a task posted on the
 * activity's handler sets the state to CONNECTED later. On failure, the state is set to
 * DISCONNECTED at once, and the connection view is refreshed only when the control screen is on
 * top.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import com.meizu.flyme.remotecontrolphone.callback.DeviceTypeListener;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.util.ActivityStateUtil;
import com.meizu.flyme.remotecontrolphone.util.Logger;

class ControlActivityConnectListener implements DeviceTypeListener {
    final ControlActivity activity;

    ControlActivityConnectListener(ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected(DeviceType deviceType) {
        // The connection counts as made after a 1000 ms delay.
        activity.handler.postDelayed(new ControlActivityConnectSuccessTask(this), 1000L);
    }

    @Override
    public void onConnectFailed(DeviceType deviceType) {
        activity.connectionState = ConnectionState.DISCONNECTED;
        Logger.logInfo("onConnectedFail");
        if (ActivityStateUtil.isActivityOnTop(activity, ControlActivity.class)) {
            activity.updateConnectionView();
        }
    }
}
