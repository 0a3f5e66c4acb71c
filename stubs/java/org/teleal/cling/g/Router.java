/*
 * Stand-in for the UPnP library (not served by any registry): what carries the UPnP traffic.
 */
package org.teleal.cling.g;

public interface Router {
}
