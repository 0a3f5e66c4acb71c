/*
 * Process-wide singleton that lazily owns one WifiStateReceiver. create() must run once before
 * get(), which throws otherwise; destroy() closes the instance and clears it so create() may run
 * again.
 */
package com.yunos.lib.tvhelperengine.device;

import android.content.Context;
import android.widget.Toast;

import com.yunos.tv.lib.support.LogicAssert;

public class ProfileSession {

    private WifiStateReceiver receiver;

    private boolean enabled = true;

    private Toast toast;

    private Context context;

    private static ProfileSession instance;

    private ProfileSession() {
    }
    
    public static void create() {
        LogicAssert.check(instance == null);
        instance = new ProfileSession();
    }

    public static ProfileSession get() {
        if (instance == null) {
            throw new RuntimeException("profile not init");
        }
        return instance;
    }

    public static void destroy() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    /**
     * 获取WifiStateReceiver的单实例<br>
     * @param context
     * @return WifiStateReceiver
     */
    public WifiStateReceiver getReceiver(Context context) {
        // Created once; the context passed on later calls is ignored, so the receiver stays
        // registered with the first context given.
        if (receiver == null) {
            receiver = new WifiStateReceiver(context);
        }
        return receiver;
    }

    public void close() {
        if (receiver != null) {
            // stop() unregisters the receiver from its context and clears its listeners before the
            // reference is dropped.
            this.receiver.stop();
            this.receiver = null;
        }

        if (this.toast != null) {
            this.toast.cancel();
            this.toast = null;
            this.context = null;
        }
    }
}
