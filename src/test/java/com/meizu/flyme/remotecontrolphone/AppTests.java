package com.meizu.flyme.remotecontrolphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.robolectric.Robolectric;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.util.Collections;
import java.util.List;

import com.meizu.flyme.remotecontrolphone.callback.ActivateCallback;
import com.meizu.flyme.remotecontrolphone.control.transport.ControllerImpl;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.util.RemoteDataClient;

import com.yunos.lib.tvhelperengine.EngineTests;

/**
 * The host's part for app tests: the phone's Wi-Fi is on loopback, and Robolectric binds the app's
 * real services (robolectric.bindRealServices in the pom).
 */
public final class AppTests {
    private AppTests() {
    }

    public static void startHost() throws Exception {
        EngineTests.wifiConnected(true);
    }

    /** Lists a TV of the type at the address and selects it, as a tap in the device list does. */
    public static Device selectDevice(String ip, DeviceType type) throws Exception {
        Device device = new Device();
        device.ip = InetAddress.getByName(ip);
        device.type = type;
        // The device is added before it is selected, so the selected device is always one the
        // scanner lists.
        RemoteManager.INSTANCE.getDeviceScanner().addDevice(device);
        RemoteManager.INSTANCE.getDeviceScanner().setSelectedDevice(device);
        return device;
    }

    /** Registers a control listener that records the name of each step it hears. */
    public static void recordSteps(ControllerImpl control, final List<String> steps) {
        // A dynamic proxy records every ActivateCallback method by name, including methods added
        // to the interface later.
        control.addControlListener((ActivateCallback) Proxy.newProxyInstance(AppTests.class.getClassLoader(),
                new Class<?>[]{ActivateCallback.class}, (proxy, method, args) -> {
                    // Calls of Object's methods are answered here and never recorded, so the
                    // listener can sit in collections. equals is identity, and toString gives
                    // "steps".
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "steps";
                    }
                    steps.add(method.getName());
                    return null;
                }));
    }

    /**
     * Android tells a connection once that it is bound, however often the app binds it again;
     * Robolectric tells it on every bindService. Called right after the first bind, whose answer
     * is already on its way, this leaves later binds of the service without one, as on Android.
     */
    public static void keepBound(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        // This holds for the component for the rest of the test, not only for the next bind.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, type));
    }

    /** Points the app's help and feedback requests at the server stand-in. */
    public static void useServer(String apiUrl) {
        // commit() writes before returning, so the app reads the URL on its very next request.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RemoteDataClient.PREF_SERVER_URL, apiUrl).commit();
    }

    /** Does the work the app asked RCSaveService for, as the service's own thread would. */
    public static void runSaveService() {
        Application app = RuntimeEnvironment.getApplication();
        // Intents are drained in start order until none is left, including ones started while an
        // earlier one is handled.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // Each intent gets a fresh service instance and runs on the test thread, so the work
            // is done when this returns.
            Robolectric.buildService(RCSaveService.class, intent).create().get().onHandleIntent(intent);
        }
    }

    /** The phone shows this activity on top, as its task list tells. */
    public static void onTop(Class<? extends android.app.Activity> activity) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, activity);
        // The task list is replaced by this single task.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }
}
