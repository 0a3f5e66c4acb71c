/*
 * Reacts to Wi-Fi change broadcasts for the control screen. Losing Wi-Fi sets the state to
 * DISCONNECTED and refreshes the connection view. Regaining Wi-Fi starts a new scan and sets the
 * state to CONNECTING. In both cases the view is updated only when the control screen is on top.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.flyme.remotecontrolphone.scan.ScanManager;
import com.meizu.flyme.remotecontrolphone.util.ActivityStateUtil;

class ControlActivityWifiReceiver extends BroadcastReceiver {
    final ControlActivity activity;

    ControlActivityWifiReceiver(ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getBoolean returns false when the extra is absent, so a broadcast without
        // extra_wifi_connected is handled as a disconnect.
        if (!intent.getExtras().getBoolean("extra_wifi_connected")) {
            activity.connectionState = ConnectionState.DISCONNECTED;
            if (ActivityStateUtil.isActivityOnTop(activity, ControlActivity.class)) {
                activity.updateConnectionView();
            }
            return;
        }
        ScanManager.getInstance().startScan();
        activity.connectionState = ConnectionState.CONNECTING;
        if (ActivityStateUtil.isActivityOnTop(activity, ControlActivity.class)) {
            activity.handleConnectionState();
        }
    }
}
