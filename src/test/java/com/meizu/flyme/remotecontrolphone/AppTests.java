package com.meizu.flyme.remotecontrolphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.teleal.cling.android.AndroidUpnpServiceImpl;

import com.meizu.flyme.remotecontrolphone.control.adbimpl.service.ShellService;
import com.yunos.lib.tvhelperengine.EngineTests;
import com.yunos.lib.tvhelperengine.cling.upnp.UpnpService;

/**
 * The host's part for app tests: Robolectric binds no service by itself, so the app's services
 * are created here and handed to bindService as Android would; the phone's Wi-Fi is on loopback.
 */
public final class AppTests {
    private AppTests() {
    }

    public static void startHost() throws Exception {
        EngineTests.wifiConnected(true);
        offerService(AndroidUpnpServiceImpl.class);
        offerService(UpnpService.class);
        offerService(ShellService.class);
    }

    private static void offerService(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        Service service = Robolectric.setupService(type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, type), service.onBind(intent));
    }
}
