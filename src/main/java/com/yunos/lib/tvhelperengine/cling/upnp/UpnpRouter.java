/*
 * Subclass of Cling's Android class e that keeps the owning UpnpService and overrides the
 * int-returning a() to return the fixed value 7000.
 */
package com.yunos.lib.tvhelperengine.cling.upnp;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import org.teleal.cling.android.e;

/* package */class UpnpRouter extends e {

    final UpnpService service;

    UpnpRouter(UpnpService service, WifiManager wifiManager, ConnectivityManager connectivityManager) {
        super(wifiManager, connectivityManager);
        this.service = service;
    }

    @Override
    public int a() {
        return 7000;
    }

}
