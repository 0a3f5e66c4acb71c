/*
 * When a Wi-Fi broadcast reports no connection, swaps the discovery screen's fragment container to
 * its no-Wi-Fi fragment; a broadcast reporting a connection causes no change here.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.flyme.remotecontrolphone.R;

class DeviceDiscoverWifiReceiver extends BroadcastReceiver {
    final DeviceDiscoverActivity activity;

    DeviceDiscoverWifiReceiver(DeviceDiscoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!intent.getExtras().getBoolean("extra_wifi_connected")) {
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, activity.noWifiFragment);
            // commitAllowingStateLoss lets the swap go through even after the activity has saved
            // its state, where a plain commit would throw.
            transaction.commitAllowingStateLoss();
        }
    }
}
