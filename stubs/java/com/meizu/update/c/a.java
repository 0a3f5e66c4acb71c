/*
 * STAND-IN for the phone maker's app-update service: the check's callback (see c).
 */
package com.meizu.update.c;

import com.meizu.update.UpdateInfo;

public interface a {
    /** code 0: checked, with what was found; any other code: the check failed. */
    void a(int code, UpdateInfo info);
}
