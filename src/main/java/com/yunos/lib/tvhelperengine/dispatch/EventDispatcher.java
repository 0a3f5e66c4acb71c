/*
 * Process-wide singleton that forwards DeviceInfo events to one EventListener. init must run once
 * before get, which asserts that an instance exists; release clears the singleton and then drops
 * the listener, after which dispatch on a still-held reference does nothing.
 */
package com.yunos.lib.tvhelperengine.dispatch;

import android.content.Context;

import com.yunos.lib.tvhelperengine.remote.DeviceInfo;
import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.Logger;

public class EventDispatcher {

    private Context context;

    private static EventDispatcher instance;

    private EventListener listener;

    public static void release() {
        if (instance != null) {
            // The static reference is cleared before reset so get() asserts instead of handing out
            // an instance that is being torn down.
            EventDispatcher ins = instance;
            instance = null;
            ins.reset();
        }
    }

    public static void init(Context context, EventListener listener) {
        LogicAssert.check(instance == null);
        instance = new EventDispatcher(context, listener);
    }

    public static EventDispatcher get() {
        LogicAssert.check(instance != null);
        return instance;
    }

    private String tag() {
        return Logger.hexIdentity(this);
    }

    private EventDispatcher(Context context, EventListener listener) {
        LogicAssert.check(context != null);
        this.context = context;
        this.listener = listener;
        Logger.info(tag(), "hit");
    }

    private void reset() {
        Logger.info(tag(), "hit");
        this.listener = null;
        this.context = null;
    }

    public void dispatch(DeviceInfo deviceInfo) {
        // Null after reset, which makes late dispatches no-ops.
        if (this.listener != null) {
            this.listener.onEvent(deviceInfo);
        }
    }
}
