/*
 * Holds process-wide static app state: a shared Handler, the system vibrator, the view
 * configuration and the package's version name and code. initialize(Context) fills the last four
 * and must run before they are read, otherwise they stay null or -1.
 */
package com.yunos.lib.tvhelperengine.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Vibrator;
import android.view.ViewConfiguration;

import com.yunos.tv.lib.support.Logger;

public class AppEnvironment {

    /**
     * Created when the class loads, so it is bound to the Looper of whichever thread first touches
     * AppEnvironment.
     */
    public static final Handler handler = new Handler();

    public static Vibrator vibrator;

    public static ViewConfiguration viewConfiguration;

    /**
     * Stays -1, and versionName stays null, if the package lookup in loadVersionInfo fails.
     */
    public static int versionCode = -1;

    public static String versionName;

    public static Boolean enabled = true;

    public static void initialize(Context context) {
        loadVersionInfo(context);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        viewConfiguration = ViewConfiguration.get(context);
    }

    public static void init() {
    }

    private static void loadVersionInfo(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("", e.toString());
        }
    }

}
