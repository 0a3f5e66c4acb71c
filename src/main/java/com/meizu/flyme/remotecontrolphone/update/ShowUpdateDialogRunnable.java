/*
 * Posted from checkUpdate when stored info shows a newer version with flag b set. It notifies the
 * listener, then hands the activity and the stored info to c.c.b.
 */
package com.meizu.flyme.remotecontrolphone.update;

import android.app.Activity;

final class ShowUpdateDialogRunnable implements Runnable {
    final Activity activity;

    ShowUpdateDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UpdateChecker.updateListener.onUpdateRequired();
        com.meizu.update.c.c.b(activity, UpdateChecker.updateInfo);
    }
}
