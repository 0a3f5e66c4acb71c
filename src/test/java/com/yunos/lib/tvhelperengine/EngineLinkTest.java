package com.yunos.lib.tvhelperengine;

import android.app.Application;
import org.robolectric.annotation.Config;

import static com.yunos.lib.tvhelperengine.EngineTests.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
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
    private List<DeviceWrapper> added;
    private final List<IdcRawPacket_Ime_StartInput> inputs = new CopyOnWriteArrayList<IdcRawPacket_Ime_StartInput>();

    @Before
    public void startEngine() throws Exception {
        tv.startEngineTv(InetAddress.getByName("10.77.0.2"));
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
        assertTrue("heartbeat", idleUntil(() -> tv.received().contains("heartbeat 1"), 10000));
    }

    @Test
    public void ipScanFindsTheTvAndTheEngineLogsInToIt() throws Exception {
        scanAndLogIn();
        assertEquals("10.77.0.2", added.get(0).getHost2());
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
}
