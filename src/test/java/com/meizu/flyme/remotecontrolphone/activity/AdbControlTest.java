package com.meizu.flyme.remotecontrolphone.activity;

import static com.yunos.lib.tvhelperengine.EngineTests.idleUntil;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.meizu.flyme.remotecontrolphone.AppTests;
import com.meizu.flyme.remotecontrolphone.TestApplication;
import com.meizu.flyme.remotecontrolphone.control.transport.ControllerImpl;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import standin.tv.TvStandIn;

/** A TV reached over ADB on 5555: keys as shell commands, and the activation of its input method. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class AdbControlTest {
    private final TvStandIn tv = new TvStandIn("ADB TV");
    private final List<String> steps = new CopyOnWriteArrayList<String>();
    private ControllerImpl control;
    private Device device;

    @Before
    public void start() throws Exception {
        AppTests.startHost();
        tv.startAdbTv(InetAddress.getByName("127.0.0.9"));
        device = AppTests.selectDevice("127.0.0.9", DeviceType.ADB);
        control = RemoteManager.INSTANCE.getRemoteControl();
        AppTests.recordSteps(control, steps);
    }

    @After
    public void stop() {
        tv.stop();
    }

    @Test
    public void keysGoAsShellKeyEvents() throws Exception {
        control.startController();
        assertTrue(idleUntil(() -> control.isConnectedTo(device) || control.getAdbControl().isConnectedTo(device), 30000));
        control.sendKey(22);
        assertTrue(tv.awaitReceived("adb input keyevent 22", 5000));
    }

    @Test
    public void activationPushesTheTvAppAndSelectsItsInputMethod() throws Exception {
        control.routeDeviceCommand(device);
        assertTrue(steps + " " + tv.received(), idleUntil(() -> steps.contains("onImeSelected") || steps.contains("onImeFailed"), 30000));
        assertTrue(steps.toString(), steps.contains("onImeSelected"));
        assertTrue(tv.received().contains("adb push /data/local/tmp/RemoteControlTV.apk 91 bytes"));
        assertTrue(tv.received().contains("adb pm install -r /data/local/tmp/RemoteControlTV.apk"));
        assertTrue(steps.indexOf("onTvAppMissing") < steps.indexOf("onConnectSuccess"));
    }
}
