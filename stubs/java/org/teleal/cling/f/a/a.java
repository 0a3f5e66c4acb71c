/*
 * Stand-in for the UPnP library (not served by any registry): the base of a content directory
 * service.
 */
package org.teleal.cling.f.a;

public class a {
}
