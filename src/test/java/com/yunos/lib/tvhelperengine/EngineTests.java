package com.yunos.lib.tvhelperengine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.net.InetAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import com.yunos.lib.tvhelperengine.remote.DeviceListener;
import com.yunos.lib.tvhelperengine.remote.DeviceWrapper;
import com.yunos.lib.tvhelperengine.remote.EngineFacade;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.tv.TvStandIn;

/** Test helpers: the phone's Wi-Fi on a loopback address, and waiting with the main looper running. */
public final class EngineTests {
    private EngineTests() {
    }

    public static void wifiConnected(boolean connected) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The arguments are the type TYPE_WIFI, subtype 0 and available true.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (connected) {
            shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        }
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** The devices the engine adds from now on, in order. */
    public static List<DeviceWrapper> addedDevices() {
        // The engine's listener adds to this list while tests read it, so it is a thread-safe
        // list.
        final List<DeviceWrapper> added = new CopyOnWriteArrayList<DeviceWrapper>();
        EngineFacade.getController().addDeviceListener(new DeviceListener() {
            @Override
            public void onDeviceAdded(DeviceWrapper device) {
                added.add(device);
            }

            @Override
            public void onDeviceRemoved(DeviceWrapper device) {
            }
        });
        return added;
    }

    /** How often the engine has linked to the TV stand-in. */
    public static long links(TvStandIn tv) {
        // Each login sends one "idc hello" line, so the count of those lines is the number of
        // links.
        return tv.received().stream().filter(line -> line.startsWith("idc hello")).count();
    }

    /** Runs the main looper until the condition holds; false when it did not within the time. */
    public static boolean idleUntil(Callable<Boolean> condition, long millis) throws Exception {
        // The deadline is wall-clock time, not Robolectric's clock.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // This runs the main-looper tasks that are due now. Engine threads keep running during
            // the sleep below.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            // Each round sleeps at least 10 ms. A 5000 ms wait therefore checks the condition at
            // most about 500 times.
            Thread.sleep(10);
        }
        return false;
    }

    /** As idleUntil, with Robolectric's clock moved on by the step each round: delayed tasks come due. */
    public static boolean idleUntil(Callable<Boolean> condition, long millis, Duration step) throws Exception {
        return idleUntil(() -> {
            // The clock moves on by the step each round. With a 200 ms step and at least 10 ms of
            // sleep per round, 20 s of polling can move the clock up to about 400 s.
            shadowOf(Looper.getMainLooper()).idleFor(step);
            return condition.call();
        }, millis);
    }
}
