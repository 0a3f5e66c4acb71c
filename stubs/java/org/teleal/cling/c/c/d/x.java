/*
 * Stand-in for the UPnP library (not served by any registry): the search target header of an
 * M-SEARCH that asks for one device type.
 */
package org.teleal.cling.c.c.d;

import org.teleal.cling.c.h.n;

public class x {
    private final n deviceType;

    public x(n deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public String toString() {
        return deviceType.toString();
    }
}
