package com.meizu.flyme.remotecontrolphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;

import org.robolectric.RuntimeEnvironment;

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

    /**
     * Android tells a connection once that it is bound, however often the app binds it again;
     * Robolectric tells it on every bindService. Called right after the first bind, whose answer
     * is already on its way, this leaves later binds of the service without one, as on Android.
     */
    public static void keepBound(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, type));
    }
}
