/*
 * Stand-in for the UPnP library (not served by any registry): whether a content directory entry
 * may be written.
 */
package org.teleal.cling.f.b;

public enum c {
    WRITABLE, NOT_WRITABLE, UNKNOWN
}
