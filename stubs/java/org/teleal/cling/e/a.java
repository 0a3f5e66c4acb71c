/*
 * Stand-in for the UPnP library (not served by any registry): a registry listener whose events
 * do nothing until overridden.
 */
package org.teleal.cling.e;

import org.teleal.cling.c.d.i;
import org.teleal.cling.c.d.n;

public class a {
    /** A device hosted by this phone was removed. */
    public void a(g registry, i device) {
    }

    /** A device answered a search; its description is being read. */
    public void a(g registry, n device) {
    }

    /** A device's description could not be read. */
    public void a(g registry, n device, Exception ex) {
    }

    /** A device was added. */
    public void b(g registry, n device) {
    }

    /** A device was removed. */
    public void c(g registry, n device) {
    }
}
