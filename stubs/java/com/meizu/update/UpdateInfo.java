/*
 * STAND-IN for the phone maker's app-update service (not served by any registry): what a check
 * found. See c.c.
 */
package com.meizu.update;

public class UpdateInfo {
    /** An update is offered: the latest version differs from the installed one. */
    public boolean b;
    /** The latest version name. */
    public String e;
}
