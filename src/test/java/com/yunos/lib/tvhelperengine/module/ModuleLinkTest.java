package com.yunos.lib.tvhelperengine.module;

import android.app.Application;
import org.robolectric.annotation.Config;

import static com.yunos.lib.tvhelperengine.EngineTests.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import junit.framework.AssertionFailedError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.yunos.lib.tvhelperengine.TvHelperEngine;
import com.yunos.tv.lib.ali_tvidclib.packet.DeviceInfoPacket;

import standin.tv.TvStandIn;

/** The IDC link to the TV stand-in through ModuleManager: login, modules, and what fails the link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleLinkTest {
    private final TvStandIn tv = new TvStandIn("Study TV");
    private final List<String> events = new CopyOnWriteArrayList<String>();

    @Before
    public void logIn() throws Exception {
        tv.startEngineTv(InetAddress.getByName("127.0.0.4"));
        TvHelperEngine.init(RuntimeEnvironment.getApplication(), null);
        // the engine's NIO thread starts on its own; sockets are made only once it runs
        idleUntil(() -> false, 300);
        ModuleManager.init(RuntimeEnvironment.getApplication());
        ModuleManager.getInstance().connect("127.0.0.4", new ConnectCallback() {
            @Override
            public void onConnectError(ConnectError err) {
                events.add("error " + err);
            }

            @Override
            public void onLoginSuccess(String remoteIp, DeviceInfoPacket info) {
                events.add("login " + remoteIp + " " + info.devName);
            }
        });
        assertTrue(idleUntil(() -> events.contains("login 127.0.0.4 Study TV"), 5000));
        assertTrue(tv.awaitReceived("heartbeat 1", 5000));
    }

    @After
    public void release() {
        // The manager is fetched before release, so disconnect can still reach it if release
        // throws.
        ModuleManager manager = ModuleManager.getInstance();
        try {
            ModuleManager.release();
        } catch (AssertionFailedError e) {
            // a module listener can't be unregistered, and release asserts that none is left
            manager.disconnect();
        } finally {
            TvHelperEngine.release();
            tv.stop();
        }
    }

    @Test
    public void moduleOnlineOpensItsChannelAndFinClosesIt() throws Exception {
        ModuleManager.getInstance().registerListener(new ModuleId("input"), new ModuleListener() {
            @Override
            public void onModuleOnline(ModuleId moduleId, int version) {
                events.add("online " + moduleId + " " + version);
            }

            @Override
            public void onModuleOffline(ModuleId moduleId, OfflineReason reason) {
                events.add("offline " + moduleId + " " + reason);
            }
        });
        tv.sendModuleInfo("input", 7, true);
        assertTrue(idleUntil(() -> events.contains("online [input@_null_] 1"), 5000));
        assertTrue(tv.awaitReceived("module packet 20200 {\"mid\":7}", 5000));

        tv.sendModuleFin(7);
        assertTrue(idleUntil(() -> events.contains("offline [input@_null_] RemoteModuleSendFin"), 5000));
    }

    @Test
    public void wrongHeartbeatSequenceFailsTheLink() throws Exception {
        // The packet test below differs only in its first argument, 5822, and a payload of 1; this
        // test keeps 5821 and breaks only the payload.
        tv.sendRaw(5821, 10200, ByteBuffer.allocate(4).putInt(99).array());
        assertTrue(idleUntil(() -> events.contains("error connectionErr"), 5000));
    }

    @Test
    public void packetWithAnotherKeyFailsTheLink() throws Exception {
        tv.sendRaw(5822, 10200, ByteBuffer.allocate(4).putInt(1).array());
        assertTrue(idleUntil(() -> events.contains("error connectionErr"), 5000));
        // The link reports its failure exactly once.
        assertEquals(1, events.stream().filter(e -> e.startsWith("error")).count());
    }
}
