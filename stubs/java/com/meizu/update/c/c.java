/*
 * STAND-IN for the phone maker's app-update service (not served by any registry). A check asks the
 * app's server (its preference server_url, see RemoteDataClient) for update/latest, a JSON
 * {"version": name}, on a thread of its own and calls back with code 0 and what it found, or 1
 * when the server can't be asked. The dialogs are plain alerts naming the new version.
 */
package com.meizu.update.c;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.meizu.flyme.remotecontrolphone.util.RemoteDataClient;
import com.meizu.update.UpdateInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class c {
    /** Checks now. */
    public static void a(Activity activity, a callback) {
        a(activity, callback, 0L);
    }

    /** Checks after the delay, in milliseconds. */
    public static void a(final Activity activity, final a callback, final long delay) {
        final String server = RemoteDataClient.serverUrl(activity);
        new Thread("update check") {
            @Override
            public void run() {
                try {
                    Thread.sleep(delay);
                    HttpURLConnection connection = (HttpURLConnection) new URL(server + "update/latest").openConnection();
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    connection.disconnect();
                    UpdateInfo info = new UpdateInfo();
                    info.e = JSON.parseObject(body.toString("UTF-8")).getString("version");
                    info.b = !info.e.equals(installedVersion(activity));
                    callback.a(0, info);
                } catch (Exception e) {
                    callback.a(1, null);
                }
            }
        }.start();
    }

    /** Offers the update. */
    public static void b(Activity activity, UpdateInfo info) {
        a(activity, info);
    }

    /** Tells of the update. */
    public static void a(Activity activity, UpdateInfo info) {
        new AlertDialog.Builder(activity).setTitle("Update").setMessage("Version " + info.e + " is available.")
                .setPositiveButton(android.R.string.ok, null).show();
    }

    private static String installedVersion(Activity activity) throws PackageManager.NameNotFoundException {
        return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
    }
}
