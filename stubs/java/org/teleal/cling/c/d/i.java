/*
 * Stand-in for the UPnP library (not served by any registry): a device hosted by this phone.
 */
package org.teleal.cling.c.d;

public class i extends d<o, i, Object> {
    public i(o identity, org.teleal.cling.c.h.n type, DeviceDetails details) {
        super(identity, type, details);
    }
}
