/*
 * Runs on the thread that switchNetwork starts. When the bound service's router is an
 * org.teleal.cling.android.b, it calls e() if activity is true or f() if false. An
 * org.teleal.cling.g.f thrown by either is logged with enable or disable in the message.
 */
package com.yunos.lib.tvhelperengine.remote;

import android.util.Log;

import org.teleal.cling.g.Router;

public class WifiLockTask implements Runnable {
    final DeviceManager manager;
    private final boolean activity;

    public WifiLockTask(DeviceManager manager, boolean activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Checked again because onServiceDisconnected can clear upnpService after switchNetwork's
        // own check.
        if (manager.upnpService != null) {
            Router router = manager.upnpService.a().e();
            if (router instanceof org.teleal.cling.android.b) {
                org.teleal.cling.android.b routerImpl = (org.teleal.cling.android.b) router;
                if (activity) {
                    try {
                        routerImpl.e();
                    } catch (org.teleal.cling.g.f e) {
                        Log.e(DeviceManager.TAG, "[wifiMgr] RouterLockAcquisitionException(enable) failed:" + e.toString());
                    }
                } else {
                    try {
                        routerImpl.f();
                    } catch (org.teleal.cling.g.f e) {
                        Log.e(DeviceManager.TAG, "[wifiMgr] RouterLockAcquisitionException(disable) failed:" + e.toString());
                    }
                }
            }
        }
    }
}
