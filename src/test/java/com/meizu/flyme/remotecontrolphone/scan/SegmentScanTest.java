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

import com.meizu.flyme.remotecontrolphone.AppTests;
import com.meizu.flyme.remotecontrolphone.TestApplication;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.service.DeviceScanner;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import standin.tv.TvStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class SegmentScanTest {
    private final TvStandIn tv = new TvStandIn("Scan TVs");

    @Before
    public void start() throws Exception {
        AppTests.startHost();
    }

    @After
    public void stop() {
        tv.stop();
    }

    @Test
    public void segmentScanListsTheTvsByTheirPorts() throws Exception {
        tv.startPortTv(InetAddress.getByName("127.0.0.5"), 6095);
        tv.startPortTv(InetAddress.getByName("127.0.0.6"), 8899);
        ScanManager.getInstance().startScan();
        final DeviceScanner scanner = RemoteManager.INSTANCE.getDeviceScanner();
        // The count may exceed two, so the check is only a lower bound, and the lookups below pick
        // out the two addresses.
        assertTrue(idleUntil(() -> scanner.getDevices().size() >= 2, 15000));
        Device mibox = scanner.findDevice(InetAddress.getByName("127.0.0.5"));
        Device haimeidi = scanner.findDevice(InetAddress.getByName("127.0.0.6"));
        assertEquals(DeviceType.MIBOX, mibox.type);
        assertEquals("Mi box", mibox.name);
        assertEquals(DeviceType.HAIMEIDI, haimeidi.type);
    }
}
