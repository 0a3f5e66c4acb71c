package com.meizu.flyme.remotecontrolphone.scan;

import static com.yunos.lib.tvhelperengine.EngineTests.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.net.InetAddress;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.teleal.cling.android.AndroidUpnpServiceImpl;

import com.meizu.flyme.remotecontrolphone.AppTests;
import com.meizu.flyme.remotecontrolphone.TestApplication;
import com.meizu.flyme.remotecontrolphone.activity.RemoteInputActivity;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.yunos.lib.tvhelperengine.input.ModuleRegistry;

import standin.tv.TvStandIn;

/**
 * TVs the engine finds (its IP scan of wlan0's namespace-only /24) reach the app's device list; the
 * engine's TV asks the app for text and ends its input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class EngineDiscoveryTest {
    /**
     * The name passed here is what the app must show as the device name.
     */
    private final TvStandIn tv = new TvStandIn("Den TV");

    @Before
    public void start() throws Exception {
        AppTests.startHost();
        tv.startEngineTv(InetAddress.getByName("10.77.0.2"));
    }

    @After
    public void stop() {
        tv.stop();
    }

    @Test
    public void engineTvsAreListedAsAliDevices() throws Exception {
        ScanManager.getInstance().startScan();
        AppTests.keepBound(AndroidUpnpServiceImpl.class);
        final InetAddress address = InetAddress.getByName("10.77.0.2");
        assertTrue(idleUntil(() -> RemoteManager.INSTANCE.getDeviceScanner().findDevice(address) != null, 15000));
        Device device = RemoteManager.INSTANCE.getDeviceScanner().findDevice(address);
        assertEquals(DeviceType.ALI, device.type);
        assertEquals("Den TV", device.name);
    }

    @Test
    public void theTvEndingItsInputClosesThePanelOnTopWhileTheAppIsBehind() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's only running process is reported as IMPORTANCE_CACHED, which puts the app
        // behind, so the TV's input start can only be seen as a newly started activity.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        ScanManager.getInstance().startScan();
        AppTests.keepBound(AndroidUpnpServiceImpl.class);
        // The clock moves 200 ms each round, so the engine's delayed tasks come due while the test
        // waits.
        assertTrue(idleUntil(() -> ModuleRegistry.getInstance().isConnected(), 20000, Duration.ofMillis(200)));
        tv.sendImeStart("Search", "abc");
        assertTrue(idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("IsShow", false));
        // RemoteInputActivity is put on top before the TV ends its input, which matches the
        // panel-on-top case in the test's name; the end must then start an activity whose IsShow
        // is false.
        AppTests.onTop(RemoteInputActivity.class);
        tv.sendImeEnd();
        assertTrue(idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));
        assertFalse(shadowOf(app).getNextStartedActivity().getBooleanExtra("IsShow", true));
    }
}
