/*
 * Stand-in for the UPnP library (not served by any registry): a UPnP device, its identity, type
 * and details.
 */
package org.teleal.cling.c.d;

import org.teleal.cling.c.h.n;

public abstract class d<I extends o, D extends d<I, D, S>, S> {
    private final I identity;
    private final n type;
    private final DeviceDetails details;

    protected d(I identity, n type, DeviceDetails details) {
        this.identity = identity;
        this.type = type;
        this.details = details;
    }

    public I a() {
        return identity;
    }

    public n c() {
        return type;
    }

    public DeviceDetails d() {
        return details;
    }

    /** A name to show: the friendly name, else the type and UDN. */
    public String p() {
        if (details != null && details.b() != null) {
            return details.b();
        }
        return type + " " + identity.a();
    }
}
