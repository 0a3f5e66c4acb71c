/*
 * Starts and releases the TV helper engine with no options and checks both ends of its life. One
 * test shows that release drops the input registry, so getInstance fails, and that a fresh init
 * brings it back. The other shows that a Wi-Fi loss announced by a connectivity broadcast reaches
 * status listeners as STATUS_NOWIFI. After each test the controller is cleared and the engine
 * released, so the next init starts from nothing.
 */
package com.yunos.lib.tvhelperengine;

import android.app.Application;
import org.robolectric.annotation.Config;

import static com.yunos.lib.tvhelperengine.EngineTests.idleUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import junit.framework.AssertionFailedError;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.yunos.lib.tvhelperengine.input.ModuleRegistry;
import com.yunos.lib.tvhelperengine.remote.ConnectionStatus;
import com.yunos.lib.tvhelperengine.remote.EngineFacade;
import com.yunos.lib.tvhelperengine.remote.StatusListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineLifecycleTest {

    @After
    public void release() {
        EngineFacade.getController().clear();
        TvHelperEngine.release();
    }

    @Test
    public void releaseTearsTheEngineDownSoItCanStartAgain() {
        TvHelperEngine.init(RuntimeEnvironment.getApplication(), null);
        assertNotNull(ModuleRegistry.getInstance());
        TvHelperEngine.release();
        // getInstance reports a missing registry by failing a JUnit assertion, so that error, not
        // an ordinary exception, is the expected result.
        try {
            ModuleRegistry.getInstance();
            fail("input registry outlived the engine");
        } catch (AssertionFailedError expected) {
            // released
        }
        TvHelperEngine.init(RuntimeEnvironment.getApplication(), null);
        assertNotNull(ModuleRegistry.getInstance());
    }

    @Test
    public void losingWifiIsReportedAsNoWifi() throws Exception {
        EngineTests.wifiConnected(true);
        TvHelperEngine.init(RuntimeEnvironment.getApplication(), null);
        // A CopyOnWriteArrayList lets the status callback add entries while the test thread reads
        // the list inside idleUntil.
        final List<ConnectionStatus> statuses = new CopyOnWriteArrayList<ConnectionStatus>();
        EngineFacade.getController().addStatusListener(new StatusListener() {
            @Override
            public void onStatusChanged(ConnectionStatus status, Object tag) {
                statuses.add(status);
            }
        });
        // The shadow only changes what the managers report; the CONNECTIVITY_ACTION broadcast is
        // what makes the engine check the network again.
        EngineTests.wifiConnected(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(idleUntil(() -> statuses.contains(ConnectionStatus.STATUS_NOWIFI), 5000));
    }
}
