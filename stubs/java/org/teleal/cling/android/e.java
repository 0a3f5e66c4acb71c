/*
 * Stand-in for the UPnP library (not served by any registry): the router of the Android service,
 * which holds a Wi-Fi multicast lock while it is enabled.
 */
package org.teleal.cling.android;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import org.teleal.cling.g.f;

public class e extends b {
    private final WifiManager.MulticastLock multicastLock;

    public e(WifiManager wifiManager, ConnectivityManager connectivityManager) {
        multicastLock = wifiManager == null ? null : wifiManager.createMulticastLock("upnp");
        if (multicastLock != null) {
            multicastLock.setReferenceCounted(false);
        }
    }

    @Override
    public void e() throws f {
        super.e();
        if (multicastLock != null) {
            multicastLock.acquire();
        }
    }

    @Override
    public void f() throws f {
        super.f();
        if (multicastLock != null) {
            multicastLock.release();
        }
    }
}
