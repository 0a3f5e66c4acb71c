package com.meizu.flyme.remotecontrolphone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.content.LocalBroadcastManager;

import com.meizu.flyme.remotecontrolphone.util.NetworkUtil;

/**
 * Hears the phone's connectivity changes and tells the app's screens, within the app, whether
 * Wi-Fi is connected (ACTION_WIFI_STATE with extra_wifi_connected). RCApplication registers it.
 */
public class WifiStateBroadcaster extends BroadcastReceiver {
    public static final String ACTION_WIFI_STATE = "com.meizu.flyme.remotecontrolphone.WIFI_STATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a connected Wi-Fi network counts; mobile data or no network gives -1 or another
        // type, so false.
        boolean connected = NetworkUtil.getNetworkType(context) == ConnectivityManager.TYPE_WIFI;
        // Sent locally, so only receivers within this app get the state.
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent(ACTION_WIFI_STATE).putExtra("extra_wifi_connected", connected));
    }
}
