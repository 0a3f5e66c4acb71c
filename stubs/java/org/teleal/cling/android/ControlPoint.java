/*
 * Stand-in for the UPnP library (not served by any registry): starts searches, each on a thread
 * of its own.
 */
package org.teleal.cling.android;

import java.io.IOException;

import org.teleal.cling.c.c.d.x;
import org.teleal.cling.e.g;

public class ControlPoint {
    private final b router;
    private final g registry;

    ControlPoint(b router, g registry) {
        this.router = router;
        this.registry = registry;
    }

    /** Searches for all devices. */
    public void a() {
        search("ssdp:all");
    }

    /** Searches for the devices the header names. */
    public void a(x header) {
        search(header.toString());
    }

    private void search(final String target) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    router.search(target, registry);
                } catch (IOException e) {
                    android.util.Log.w("upnp", "search failed: " + e);
                }
            }
        }, "upnp-search").start();
    }
}
