package com.meizu.flyme.remotecontrolphone.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Whether this app, or one of its activities, is what the user sees.
 */
public class ActivityStateUtil {

    /** True when the top activity of the front task is of the given class. */
    public static boolean isActivityOnTop(Context context, Class<?> activityClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for the front task only; newer Android may report just this app's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        // Compares exact class names, so a subclass of activityClass does not match.
        ComponentName top = tasks.get(0).topActivity;
        return top != null && activityClass.getName().equals(top.getClassName());
    }

    /** True when an activity of the given class is on top of the front task, the app's process foreground or not. */
    public static boolean isActivityForeground(Context context, Class<?> activityClass) {
        return isActivityOnTop(context, activityClass);
    }

    /** True when this app's process is the foreground one. */
    public static boolean isAppForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named after the package is checked, and the first match decides.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // No matching process counts as not foreground.
        return false;
    }

    /**
     * Anything short of IMPORTANCE_FOREGROUND counts as background.
     */
    public static boolean isAppInBackground(Context context) {
        return !isAppForeground(context);
    }
}
