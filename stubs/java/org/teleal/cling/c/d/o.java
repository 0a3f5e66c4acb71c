/*
 * Stand-in for the UPnP library (not served by any registry): the identity of a device found on
 * the network, its UDN and the address of its description.
 */
package org.teleal.cling.c.d;

import java.net.URL;

import org.teleal.cling.c.h.af;

public class o {
    private final af udn;
    private final URL descriptorUrl;

    public o(af udn, URL descriptorUrl) {
        this.udn = udn;
        this.descriptorUrl = descriptorUrl;
    }

    public af a() {
        return udn;
    }

    public URL c() {
        return descriptorUrl;
    }
}
