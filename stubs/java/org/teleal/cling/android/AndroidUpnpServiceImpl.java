/*
 * Stand-in for the UPnP library (not served by any registry): the Android service that holds the
 * router, the registry and the control point, and hands them out through its binder.
 */
package org.teleal.cling.android;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;

import org.teleal.cling.e.g;
import org.teleal.cling.g.Router;
import org.teleal.cling.g.f;

public class AndroidUpnpServiceImpl extends Service {
    private e router;
    private final g registry = new g();
    private ControlPoint controlPoint;
    private final IBinder binder = new ServiceBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        router = a((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE),
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
        controlPoint = new ControlPoint(router, registry);
        if (a()) {
            try {
                router.e();
            } catch (f e) {
                android.util.Log.w("upnp", e.getMessage());
            }
        }
    }

    /** Makes the router. */
    protected e a(WifiManager wifiManager, ConnectivityManager connectivityManager) {
        return new e(wifiManager, connectivityManager);
    }

    /** Whether the router takes its multicast lock at start rather than when it is enabled. */
    protected boolean a() {
        return true;
    }

    public Router e() {
        return router;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        try {
            router.f();
        } catch (f e) {
            android.util.Log.w("upnp", e.getMessage());
        }
        super.onDestroy();
    }

    private class ServiceBinder extends Binder implements d {
        @Override
        public AndroidUpnpServiceImpl a() {
            return AndroidUpnpServiceImpl.this;
        }

        @Override
        public g b() {
            return registry;
        }

        @Override
        public ControlPoint c() {
            return controlPoint;
        }
    }
}
