/*
 * STAND-IN for the phone maker's usage-stats service (not served by any registry): it writes each
 * event and page to the log instead of sending it.
 */
package com.meizu.statsapp;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class UsageStatsProxy {
    private static final String TAG = "UsageStats";
    private static UsageStatsProxy instance;

    /** The one proxy of the process. */
    public static synchronized UsageStatsProxy a(Context context, boolean online) {
        if (instance == null) {
            instance = new UsageStatsProxy();
        }
        return instance;
    }

    /** An event with its parameters. */
    public void a(String event, String page, Map<String, String> params) {
        Log.i(TAG, "event " + event + " " + params);
    }

    /** A page is shown. */
    public void a(String page) {
        Log.i(TAG, "page start " + page);
    }

    /** A page is left. */
    public void b(String page) {
        Log.i(TAG, "page end " + page);
    }
}
