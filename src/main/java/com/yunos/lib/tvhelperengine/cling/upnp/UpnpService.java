/*
 * Cling Android UPnP service whose factory method a(WifiManager, ConnectivityManager) returns a
 * UpnpRouter that holds a reference back to this service, and whose boolean a() always returns
 * false.
 */
package com.yunos.lib.tvhelperengine.cling.upnp;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import org.teleal.cling.android.AndroidUpnpServiceImpl;
import org.teleal.cling.android.e;

public class UpnpService extends AndroidUpnpServiceImpl {

    @Override
    protected e a(WifiManager wifiManager, ConnectivityManager connectivityManager) {
        return new UpnpRouter(this, wifiManager, connectivityManager);
    }

    @Override
    protected boolean a() {
        return false;
    }

}
