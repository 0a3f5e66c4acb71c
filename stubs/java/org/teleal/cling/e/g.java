/*
 * Stand-in for the UPnP library (not served by any registry): the devices found so far and the
 * listeners told of each change. A device is read from the description at the LOCATION of its
 * search reply. Listeners hear of devices found by a search on the main thread.
 */
package org.teleal.cling.e;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.teleal.cling.c.d.DeviceDetails;
import org.teleal.cling.c.d.d;
import org.teleal.cling.c.d.n;
import org.teleal.cling.c.d.o;
import org.teleal.cling.c.h.af;

/**
 * Keeps devices by UDN in the order added and tells listeners of changes. add skips a known UDN,
 * posts an early notice to the main thread, then fetches the description on the calling thread
 * (3-second timeouts) and reads its tags by regex; a failure posts an error notice, else the
 * device is stored unless its parsed UDN is known and is posted. b() clears the map and notifies
 * on the calling thread.
 */
public class g {
    private final List<a> listeners = new CopyOnWriteArrayList<a>();
    private final Map<af, n> devices = new LinkedHashMap<af, n>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void a(a listener) {
        listeners.add(listener);
    }

    public void b(a listener) {
        listeners.remove(listener);
    }

    /** Removes every device found on the network. */
    public void b() {
        List<n> removed;
        synchronized (devices) {
            removed = new ArrayList<n>(devices.values());
            devices.clear();
        }
        for (n device : removed) {
            for (a listener : listeners) {
                listener.c(this, device);
            }
        }
    }

    public Collection<d> d() {
        synchronized (devices) {
            return new ArrayList<d>(devices.values());
        }
    }

    /** Adds the device that a search reply names, unless its UDN is known already. */
    public void add(af udn, org.teleal.cling.c.h.n type, URL location) {
        synchronized (devices) {
            if (devices.containsKey(udn)) {
                return;
            }
        }
        final n announced = new n(new o(udn, location), type, new DeviceDetails(null, null));
        main.post(new Runnable() {
            @Override
            public void run() {
                for (a listener : listeners) {
                    listener.a(g.this, announced);
                }
            }
        });
        final n device;
        try {
            String xml = read(location);
            String deviceType = tag(xml, "deviceType");
            String udnText = tag(xml, "UDN");
            org.teleal.cling.c.h.n parsed = org.teleal.cling.c.h.n.a(deviceType);
            if (parsed == null || udnText == null) {
                throw new IllegalStateException("no device type or UDN in " + location);
            }
            device = new n(new o(new af(udnText), location), parsed,
                    new DeviceDetails(tag(xml, "friendlyName"), tag(xml, "modelName")));
        } catch (final Exception e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    for (a listener : listeners) {
                        listener.a(g.this, announced, e);
                    }
                }
            });
            return;
        }
        synchronized (devices) {
            if (devices.containsKey(device.a().a())) {
                return;
            }
            devices.put(device.a().a(), device);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                for (a listener : listeners) {
                    listener.b(g.this, device);
                }
            }
        });
    }

    private static String read(URL url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(3000);
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int count; (count = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">\\s*([^<]*?)\\s*</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }
}
