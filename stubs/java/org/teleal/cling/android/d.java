/*
 * Stand-in for the UPnP library (not served by any registry): what the UPnP service's binder
 * offers: the service, its registry and its control point.
 */
package org.teleal.cling.android;

import org.teleal.cling.e.g;

public interface d {
    AndroidUpnpServiceImpl a();

    g b();

    ControlPoint c();
}
