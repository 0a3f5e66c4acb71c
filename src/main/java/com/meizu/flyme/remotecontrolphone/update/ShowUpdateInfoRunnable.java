/*
 * Hands the callback's activity to c.c.a together with the info captured when the runnable was
 * posted, rather than UpdateChecker's static copy.
 */
package com.meizu.flyme.remotecontrolphone.update;

import com.meizu.update.UpdateInfo;

class ShowUpdateInfoRunnable implements Runnable {
    final DelayedUpdateCheckCallback callback;
    final UpdateInfo info;

    ShowUpdateInfoRunnable(DelayedUpdateCheckCallback callback, UpdateInfo info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void run() {
        com.meizu.update.c.c.a(callback.activity, info);
    }
}
