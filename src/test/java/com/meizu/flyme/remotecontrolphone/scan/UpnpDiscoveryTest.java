package com.meizu.flyme.remotecontrolphone.scan;

import static com.yunos.lib.tvhelperengine.EngineTests.idleUntil;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicInteger;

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

import standin.tv.TvStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class UpnpDiscoveryTest {
    private final TvStandIn tv = new TvStandIn("Upnp TV");

    @Before
    public void start() throws Exception {
        AppTests.startHost();
    }

    @After
    public void stop() {
        tv.stop();
    }

    @Test
    public void aTvAnnouncedOverUpnpStartsARescan() throws Exception {
        tv.startSsdp(InetAddress.getByName("127.0.0.1"), 1900, InetAddress.getByName("127.0.0.7"));
        // The counter is an AtomicInteger, a fixed holder that the listener increments and the
        // idleUntil condition reads.
        final AtomicInteger scans = new AtomicInteger();
        // The listener is added before startScan, so the segment scan's own start is counted as
        // well.
        ScanManager.getInstance().addListener(new ScanStateListener() {
            @Override
            public void onScanStarted() {
                scans.incrementAndGet();
            }

            @Override
            public void onDeviceFound(Device device) {
            }

            @Override
            public void onScanFinished() {
            }

            @Override
            public void onDeviceRemoved(Device device) {
            }
        });
        ScanManager.getInstance().startScan();
        AppTests.keepBound(AndroidUpnpServiceImpl.class);
        // The description request shows that the announcement reached the app's UPnP side.
        assertTrue(idleUntil(() -> tv.received().contains("description requested"), 10000));
        // the segment scan's own start, then the UPnP discovery's and its rescan's
        assertTrue(idleUntil(() -> scans.get() >= 3, 10000));
    }
}
