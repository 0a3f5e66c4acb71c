/*
 * Receives a result code and UpdateInfo. On code 0 it stores the info in UpdateChecker, and when
 * the version is behind and flag b is set, it posts ShowUpdateInfoRunnable on the given handler;
 * other codes are ignored.
 */
package com.meizu.flyme.remotecontrolphone.update;

import android.app.Activity;
import android.os.Handler;

import com.meizu.update.UpdateInfo;

final class DelayedUpdateCheckCallback implements com.meizu.update.c.a {
    final Handler handler;
    final Activity activity;

    DelayedUpdateCheckCallback(Handler handler, Activity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void a(int code, UpdateInfo updateInfo) {
        switch (code) {
            case 0:
                UpdateChecker.updateInfo = updateInfo;
                if (!UpdateChecker.isUpToDate() && UpdateChecker.updateInfo.b) {
                    handler.post(new ShowUpdateInfoRunnable(this, updateInfo));
                }
                break;
            default:
                break;
        }
    }
}
