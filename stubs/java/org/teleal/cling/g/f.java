/*
 * Stand-in for the UPnP library (not served by any registry): the router's lock could not be
 * taken in time.
 */
package org.teleal.cling.g;

public class f extends Exception {
    public f(String message) {
        super(message);
    }
}
