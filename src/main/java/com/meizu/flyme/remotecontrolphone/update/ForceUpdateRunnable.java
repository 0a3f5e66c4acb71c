/*
 * Posted by UpdateCheckCallback. It tells the current listener, then passes the callback's
 * activity and UpdateChecker's info, as stored at run time, to c.c.b.
 */
package com.meizu.flyme.remotecontrolphone.update;

class ForceUpdateRunnable implements Runnable {
    final UpdateCheckCallback callback;

    ForceUpdateRunnable(UpdateCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        UpdateChecker.updateListener.onUpdateRequired();
        com.meizu.update.c.c.b(callback.activity, UpdateChecker.updateInfo);
    }
}
