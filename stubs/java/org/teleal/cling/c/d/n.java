/*
 * Stand-in for the UPnP library (not served by any registry): a device found on the network.
 */
package org.teleal.cling.c.d;

public class n extends d<o, n, Object> {
    public n(o identity, org.teleal.cling.c.h.n type, DeviceDetails details) {
        super(identity, type, details);
    }
}
