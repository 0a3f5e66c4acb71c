package com.meizu.flyme.remotecontrolphone.scan;

import static com.yunos.lib.tvhelperengine.EngineTests.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.teleal.cling.android.AndroidUpnpServiceImpl;

import com.meizu.flyme.remotecontrolphone.AppTests;
import com.meizu.flyme.remotecontrolphone.TestApplication;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import standin.tv.TvStandIn;

/** TVs the engine finds (its IP scan of wlan0's namespace-only /24) reach the app's device list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class EngineDiscoveryTest {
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
}
