package com.yunos.lib.tvhelperengine;

import android.app.Application;
import org.robolectric.annotation.Config;

import static com.yunos.lib.tvhelperengine.EngineTests.idleUntil;
import static com.yunos.lib.tvhelperengine.EngineTests.links;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.yunos.lib.tvhelperengine.input.EngineOptions;
import com.yunos.lib.tvhelperengine.input.ModuleRegistry;
import com.yunos.lib.tvhelperengine.remote.DeviceWrapper;
import com.yunos.lib.tvhelperengine.remote.EngineFacade;
import com.yunos.tv.lib.ali_tvidclib.packet.IdcRawPacket_Ime_StartInput;
import com.yunos.tv.lib.ali_tvidclib.packet.KeyActionPacket;

import standin.tv.TvStandIn;

/**
 * The engine as the app starts it: the IP scan of wlan0's /24 (a namespace-only network) finds the
 * TV stand-in on 10.77.0.2, the engine picks it, logs in over the IDC link and keeps the heartbeat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineLinkTest {
    private final TvStandIn tv = new TvStandIn("Living room TV");
    /**
     * Filled by a device listener registered after each init, so it holds only the devices added
     * during this test.
     */
    private List<DeviceWrapper> added;
    private final List<IdcRawPacket_Ime_StartInput> inputs = new CopyOnWriteArrayList<IdcRawPacket_Ime_StartInput>();

    @Before
    public void startEngine() throws Exception {
        tv.startEngineTv(InetAddress.getByName("10.77.0.2"));
        // Wi-Fi is set before init, so the engine starts with Wi-Fi already up.
        EngineTests.wifiConnected(true);
        TvHelperEngine.init(RuntimeEnvironment.getApplication(), new EngineOptions() {
            @Override
            public void onReset() {
            }

            @Override
            public void onStartInput(IdcRawPacket_Ime_StartInput packet) {
                inputs.add(packet);
            }
        });
        added = EngineTests.addedDevices();
    }

    @After
    public void stopEngine() {
        TvHelperEngine.release();
        tv.stop();
    }

    private void scanAndLogIn() throws Exception {
        EngineFacade.getController().refresh();
        assertTrue("TV found", idleUntil(() -> !added.isEmpty(), 20000));
        // the clock runs: the engine first waits for the TV it linked to last (in an earlier test)
        assertTrue("heartbeat", idleUntil(() -> tv.received().contains("heartbeat 1"), 10000, Duration.ofMillis(200)));
    }

    @Test
    public void ipScanFindsTheTvAndTheEngineLogsInToIt() throws Exception {
        scanAndLogIn();
        assertEquals("10.77.0.2", added.get(0).getHost());
        assertEquals("Living room TV", added.get(0).toString());
        assertTrue(tv.received().contains(
                "idc hello {\"name\":\"com.meizu.flyme.remotecontrolphone\",\"client_type\":\"android\"}"));
    }

    @Test
    public void inputStartFromTheTvReachesEngineOptionsAndKeysReachTheTv() throws Exception {
        scanAndLogIn();
        assertTrue(idleUntil(() -> ModuleRegistry.getInstance().isConnected(), 5000));
        tv.sendImeStart("Search", "abc");
        assertTrue(idleUntil(() -> !inputs.isEmpty(), 5000));
        assertEquals(10600, inputs.get(0).getId());

        KeyActionPacket key = new KeyActionPacket();
        key.keyCode = 23;
        ModuleRegistry.getInstance().send(key);
        assertTrue(idleUntil(() -> tv.received().contains("key action=0 code=23"), 5000));
    }

    @Test
    public void afterTheUserPicksTheSecondTvADroppedLinkReturnsToIt() throws Exception {
        TvStandIn kitchen = new TvStandIn("Kitchen TV");
        try {
            kitchen.startEngineTv(InetAddress.getByName("10.77.0.3"));
            EngineFacade.getController().refresh();
            // Waits until the controller counts both TVs and at least one hello has reached either
            // of them, which means the engine has linked to one TV.
            assertTrue(idleUntil(() -> EngineFacade.getController().getCount() == 2 && links(tv) + links(kitchen) > 0, 20000));
            // the user picks the TV after the engine's first one
            final String second = EngineFacade.getController().indexOfSsid("10.77.0.3") == 1 ? "10.77.0.3" : "10.77.0.2";
            final TvStandIn picked = second.equals("10.77.0.3") ? kitchen : tv;
            // The hello count before the pick: the switch shows up as one more hello to the picked
            // TV, with a heartbeat as its latest line.
            final long before = links(picked);
            EngineFacade.getController().setCurrentIndex(1);
            assertTrue(idleUntil(() -> links(picked) > before
                    && picked.received().get(picked.received().size() - 1).startsWith("heartbeat"), 10000));
            final long links = links(tv) + links(kitchen);
            // Any new hello after the drop ends the wait; the assert below then checks that the
            // engine went back to the picked TV and not to its first one.
            picked.dropConnections();
            assertTrue(idleUntil(() -> links(tv) + links(kitchen) > links, 20000, Duration.ofMillis(200)));
            assertEquals(second, EngineFacade.getController().getCurrentDevice().getHost());
        } finally {
            kitchen.stop();
        }
    }
}
