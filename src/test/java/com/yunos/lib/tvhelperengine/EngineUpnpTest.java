package com.yunos.lib.tvhelperengine;

import android.app.Application;
import org.robolectric.annotation.Config;

import static com.yunos.lib.tvhelperengine.EngineTests.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import java.net.InetAddress;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.yunos.lib.tvhelperengine.remote.DeviceWrapper;

import standin.tv.TvStandIn;

/** The engine binds its UPnP service (a real bound service), searches, and lists the TV stand-in's renderer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineUpnpTest {
    private final TvStandIn tv = new TvStandIn("Bedroom TV");

    @After
    public void stop() {
        TvHelperEngine.release();
        tv.stop();
    }

    @Test
    public void upnpSearchListsTheTvsRenderer() throws Exception {
        tv.model = "YunOS YunTVPlayer";
        tv.startSsdp(InetAddress.getByName("127.0.0.1"), 1900, InetAddress.getByName("127.0.0.3"));
        EngineTests.wifiConnected(true);

        TvHelperEngine.init(RuntimeEnvironment.getApplication(), null);
        // The listener is registered after init and records only the devices added from this point
        // on.
        final List<DeviceWrapper> added = EngineTests.addedDevices();

        assertTrue(idleUntil(() -> !added.isEmpty(), 15000));
        assertTrue(tv.received().contains("ssdp search urn:schemas-yunos-com:device:YunOSTV:1"));
        assertEquals("127.0.0.3", added.get(0).getHost());
        assertEquals("Bedroom TV", added.get(0).toString());
    }
}
