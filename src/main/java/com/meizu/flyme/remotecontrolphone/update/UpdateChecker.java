/*
 * Keeps the last UpdateInfo and a listener in static fields shared with this package's callbacks
 * and runnables, and compares the app's version name with the info's e field. checkUpdate either
 * starts a request through c.c.a when no usable info is stored, or acts on the stored info at
 * once. Handlers are created on the calling thread, so the entry points need a thread with a
 * Looper.
 */
package com.meizu.flyme.remotecontrolphone.update;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.text.TextUtils;

import com.meizu.flyme.remotecontrolphone.RCApplication;
import com.meizu.update.UpdateInfo;

public class UpdateChecker {
    /**
     * Written by the callbacks on code 0 and read by isUpToDate and the runnables; null means no
     * result yet.
     */
    static UpdateInfo updateInfo = null;
    static UpdateListener updateListener = new NoOpUpdateListener();
    private static String currentVersion = null;

    static {
        getVersionName();
    }

    /**
     * 根据之前的检查结果, 弹出更新框/更新逻辑
     * 或者 手动检查更新入口
     */
    public static void checkUpdate(Activity activity) {
        // Info counts as unusable when e is null, empty or the literal text "null", and a new
        // request is made.
        if (updateInfo == null || "null".equals(updateInfo.e) || TextUtils.isEmpty(updateInfo.e)) {
            Handler handler = new Handler();
            com.meizu.update.c.c.a(activity, new UpdateCheckCallback(handler,activity));
        } else {
            // With usable info, the listener is called when the version is current; a newer
            // version posts a dialog only when flag b is set.
            if (isUpToDate()) {
                updateListener.onUpdateRequired();
            } else {
                Handler handler = new Handler();
                if (updateInfo.b)
                    handler.post(new ShowUpdateDialogRunnable(activity));
            }
        }
    }

    /**
     * 设置 检查更新后的后续操作
     */
    public static void setUpdateListener(UpdateListener listener) {
        updateListener = listener;
    }

    /**
     * 是否已经是最新版
     */
    public static boolean isUpToDate() {
        // 没有检查结果时视为最新版
        if (updateInfo == null || "null".equals(updateInfo.e) || TextUtils.isEmpty(updateInfo.e))
            return true;
        String latest = updateInfo.e;
        // Dot-separated parts compare in turn, numbers by value, so "1.10" is above "1.9".
        String[] current = currentVersion.split("\\.");
        String[] newest = latest.split("\\.");
        int compare = 0;
        // Example: current "1.10.2" against "1.9.5" stops at the second part, 10 above 9, so the
        // result is true. A numeric part too long for a long makes parseLong throw.
        for (int i = 0; compare == 0 && i < Math.min(current.length, newest.length); i++) {
            compare = current[i].matches("\\d+") && newest[i].matches("\\d+")
                    ? Long.compare(Long.parseLong(current[i]), Long.parseLong(newest[i])) : current[i].compareTo(newest[i]);
        }
        // When the common parts are equal, length decides: "1.2" against "1.2.1" gives 2 minus 3,
        // so the app is not up to date.
        if (compare == 0) {
            compare = current.length - newest.length;
        }
        return compare >= 0;
    }


    public static String getVersionName() {
        // The lookup repeats on each call while no name is cached; any exception is printed and
        // null is returned, while isUpToDate needs a non-null name once usable info is stored.
        if (TextUtils.isEmpty(currentVersion)) {
            try {
                Context context = RCApplication.getInstance().getApplicationContext();
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if (!TextUtils.isEmpty(pi.versionName))
                    currentVersion = pi.versionName;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return currentVersion;
    }

    public static void checkUpdateWithDelay(Activity activity) {
        Handler handler = new Handler();
        // The result goes to DelayedUpdateCheckCallback, which, unlike UpdateCheckCallback, never
        // calls the listener.
        com.meizu.update.c.c.a(activity, new DelayedUpdateCheckCallback(handler, activity), 100L);
    }
}
