/*
 * Receives a result code and UpdateInfo, and handles only code 0, which stores the info in
 * UpdateChecker. A newer version with flag b set posts ForceUpdateRunnable; otherwise, only when
 * the activity is a SettingActivity, SettingUpdateRunnable is posted so the listener hears the
 * outcome.
 */
package com.meizu.flyme.remotecontrolphone.update;

import android.app.Activity;
import android.os.Handler;

import com.meizu.flyme.remotecontrolphone.activity.SettingActivity;
import com.meizu.update.UpdateInfo;

final class UpdateCheckCallback implements com.meizu.update.c.a {
    final Handler handler;
    final Activity activity;

    UpdateCheckCallback(Handler handler, Activity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void a(int code, UpdateInfo updateInfo) {
        switch (code) {
            case 0:
                UpdateChecker.updateInfo = updateInfo;
                if (!UpdateChecker.isUpToDate() && UpdateChecker.updateInfo.b) {
                    handler.post(new ForceUpdateRunnable(this));
                } else {
                    if (this.activity instanceof SettingActivity)
                        handler.post(new SettingUpdateRunnable(this));
                }
                break;
            default:
                break;
        }
    }
}
