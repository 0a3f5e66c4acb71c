/*
 * Walks the app's start screens under Robolectric against TvStandIn TVs on loopback addresses,
 * plus a HelpServer in one test. The tests cover the first-launch guide and its saved flag,
 * discovery listing one or more TVs and opening the control screen for the tapped row, and a tap
 * on an engine TV's row linking the engine to that TV. They also cover the update offer at
 * discovery and the no-Wi-Fi page after a connectivity broadcast. Most steps happen off the test
 * thread, so each outcome is polled with idleUntil and a timeout. The shared
 * RemoteManager.INSTANCE supplies the scanner and its selected device.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import static com.yunos.lib.tvhelperengine.EngineTests.idleUntil;
import static com.yunos.lib.tvhelperengine.EngineTests.links;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import java.net.InetAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import com.meizu.flyme.remotecontrolphone.AppTests;
import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.TestApplication;
import com.meizu.flyme.remotecontrolphone.fragment.DeviceListFragment;
import com.meizu.flyme.remotecontrolphone.fragment.ScanFailedFragment;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.yunos.lib.tvhelperengine.EngineTests;
import com.yunos.lib.tvhelperengine.remote.EngineFacade;

import flyme.support.v7.widget.MzRecyclerView;
import standin.server.HelpServer;
import standin.tv.TvStandIn;

/**
 * The start: the guide on the first launch, discovery listing the TVs, a row's control screen or
 * engine TV, the update offer; Wi-Fi lost.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class StartTest {
    private final TvStandIn tv = new TvStandIn("TV to find");

    @Before
    public void start() throws Exception {
        AppTests.startHost();
    }

    @After
    public void stop() {
        tv.stop();
    }

    @Test
    public void theFirstLaunchShowsTheGuideWhoseButtonOpensDiscoveryLaterLaunchesGoStraightThere() throws Exception {
        final LaunchActivity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The guide's view appears after setup, not within it, so the test waits for it.
        assertTrue(idleUntil(() -> first.findViewById(R.id.guide_start) != null, 5000));
        first.findViewById(R.id.guide_start).performClick();
        assertEquals(DeviceDiscoverActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        // The first-load flag is written after the click, so the test polls for it to become
        // false.
        assertTrue(idleUntil(() -> !RuntimeEnvironment.getApplication().getSharedPreferences("remote_control_phone", 0)
                .getBoolean("is_app_first_load", true), 5000));
        final LaunchActivity next = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // With the flag already false, the second launch finishes by itself without showing the
        // guide and starts discovery directly.
        assertTrue(idleUntil(next::isFinishing, 5000));
        assertEquals(null, next.findViewById(R.id.guide_start));
        assertEquals(DeviceDiscoverActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void discoveryListsTheTvAndATapOpensItsControlScreenConnected() throws Exception {
        tv.startTv("HAIMEIDI", InetAddress.getByName("127.0.0.61"));
        final DeviceDiscoverActivity discovery = Robolectric.buildActivity(DeviceDiscoverActivity.class).setup().get();
        // Waits up to 20000 ms for the list fragment to replace the container content and for
        // exactly one row.
        assertTrue(idleUntil(() -> discovery.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof DeviceListFragment
                && ((MzRecyclerView) discovery.findViewById(R.id.deviceListView)).getChildCount() == 1, 20000, Duration.ofMillis(100)));
        // a rescan, as UPnP starts one, finds a second TV: the list shows both, a tap opens the row's TV
        tv.startTv("MIBOX", InetAddress.getByName("127.0.0.60"));
        // Starts the scan by hand so the second TV is found without waiting for discovery to
        // rescan by itself.
        RemoteManager.INSTANCE.getDeviceScanner().startScan();
        final MzRecyclerView list = (MzRecyclerView) discovery.findViewById(R.id.deviceListView);
        // Both the view's rows and the scanner's device list must reach two, since the view can
        // lag behind the scanner.
        assertTrue(idleUntil(() -> list.getChildCount() == 2 && RemoteManager.INSTANCE.getDeviceScanner().getDevices().size() == 2,
                20000, Duration.ofMillis(100)));
        // The order of the two rows is not fixed, so the row is picked by its name label.
        View row = list.getChildAt(0);
        if (!((TextView) row.findViewById(R.id.devices_item_name)).getText().toString()
                .equals(discovery.getString(R.string.device_haimeidi_box))) {
            row = list.getChildAt(1);
        }
        assertEquals(discovery.getString(R.string.device_haimeidi_box),
                ((TextView) row.findViewById(R.id.devices_item_name)).getText().toString());
        row.performClick();
        // The tap stores the row's device as the scanner's selected device, at the first TV's
        // address.
        assertEquals(InetAddress.getByName("127.0.0.61"), RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice().ip);
        Intent control = shadowOf(discovery).getNextStartedActivity();
        assertEquals(ControlActivity.class.getName(), control.getComponent().getClassName());
        AppTests.onTop(ControlActivity.class);
        // Built from the captured intent, so the control screen gets whatever the discovery screen
        // put in it.
        final ControlActivity screen = Robolectric.buildActivity(ControlActivity.class, control).setup().get();
        final TextView state = (TextView) screen.findViewById(R.id.connect_state);
        // The connect-state text only turns to "connected" once the link to the TV is up.
        assertTrue(idleUntil(() -> state.getText().toString().equals(screen.getString(R.string.state_connected)),
                10000, Duration.ofMillis(100)));
    }

    @Test
    public void aTapOnAnEngineTvsRowBehindAPortTvLinksTheEngineToThatTv() throws Exception {
        // A second TvStandIn is needed so that two engine TVs answer. It is stopped in finally,
        // because @After stops only tv.
        TvStandIn kitchen = new TvStandIn("Kitchen TV");
        try {
            tv.startTv("HAIMEIDI", InetAddress.getByName("127.0.0.61"));
            final DeviceDiscoverActivity discovery = Robolectric.buildActivity(DeviceDiscoverActivity.class).setup().get();
            assertTrue(idleUntil(() -> discovery.findViewById(R.id.deviceListView) != null
                    && ((MzRecyclerView) discovery.findViewById(R.id.deviceListView)).getChildCount() == 1,
                    20000, Duration.ofMillis(100)));
            // two engine TVs, listed after the port TV
            tv.startEngineTv(InetAddress.getByName("10.77.0.2"));
            kitchen.startEngineTv(InetAddress.getByName("10.77.0.3"));
            // Asks the engine controller to look again, so the two engine TVs are added to the
            // list.
            EngineFacade.getController().refresh();
            final MzRecyclerView list = (MzRecyclerView) discovery.findViewById(R.id.deviceListView);
            assertTrue(idleUntil(() -> list.getChildCount() == 3, 20000, Duration.ofMillis(100)));
            // The third device is one of the two engine TVs, but not always the same one, so the
            // TvStandIn to watch is chosen by the device's IP.
            final String ip = RemoteManager.INSTANCE.getDeviceScanner().getDevices().get(2).getIP();
            final TvStandIn tapped = ip.equals("10.77.0.3") ? kitchen : tv;
            // The link count is taken before the tap, and the count for the tapped TV must rise
            // above it.
            final long before = links(tapped);
            list.getChildAt(2).performClick();
            assertTrue(idleUntil(() -> links(tapped) > before, 10000, Duration.ofMillis(100)));
            // After the tap, the engine's current device must be the tapped row's host.
            assertEquals(ip, EngineFacade.getController().getCurrentDevice().getHost());
        } finally {
            kitchen.stop();
        }
    }

    @Test
    public void discoveryOffersANewerVersionOnTheServer() throws Exception {
        // This test alone needs an update server, so it is made here and stopped in finally.
        HelpServer server = new HelpServer(0);
        try {
            server.publishVersion("1.1.0");
            AppTests.useServer(server.apiUrl());
            // No tap is made: discovery checks for an update by itself when it starts, and the
            // published "1.1.0" must appear in the dialog.
            Robolectric.buildActivity(DeviceDiscoverActivity.class).setup();
            assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
            assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("1.1.0"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void wifiLostShowsTheNoWifiPage() throws Exception {
        final DeviceDiscoverActivity discovery = Robolectric.buildActivity(DeviceDiscoverActivity.class).setup().get();
        // Wi-Fi is reported as down first, then the connectivity broadcast makes the app look at
        // the network state again.
        EngineTests.wifiConnected(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(idleUntil(() -> discovery.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof ScanFailedFragment
                && discovery.findViewById(R.id.rescanView) != null, 5000));
        assertTrue(((TextView) discovery.findViewById(R.id.rescanView)).isShown());
        View content = discovery.findViewById(R.id.fragment_container);
        // The no-Wi-Fi page is told apart from other content by its shown rescan view and by the
        // absence of connect_help.
        assertTrue(content.findViewById(R.id.connect_help) == null);
    }
}
