/*
 * Looks through the running app processes for the one whose pid equals this process's pid and
 * returns its name, or an empty string when none matches.
 */
package com.yunos.lib.tvhelperengine.device;

import android.app.ActivityManager;
import android.content.Context;

public class ProcessUtils  {

    public static String getProcessName(Context cntx) {
    	int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) cntx.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";
    }
}
