/*
 * Connects ControllerImpl from RemoteManager.INSTANCE to a TvStandIn started as each device type,
 * then checks the exact line the TV records for a key. connect() selects the device, starts the
 * controller and waits for the first report from the device listener. keyArrives adds starting the
 * TV and sending one key. Some tests also drop the TV's connections and keep sending until a
 * second connection shows up. Others connect to addresses where no TV listens, or read the static
 * key-name tables directly. The controller is reset after each test because the same instance is
 * used by every test.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static com.yunos.lib.tvhelperengine.EngineTests.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.meizu.flyme.remotecontrolphone.AppTests;
import com.meizu.flyme.remotecontrolphone.TestApplication;
import com.meizu.flyme.remotecontrolphone.callback.DeviceTypeListener;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import standin.tv.TvStandIn;

/** Each vendor transport that ControllerImpl picks by device type, against its TV stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class TransportTest {
    private final TvStandIn tv = new TvStandIn("vendor TV");
    /**
     * Device-listener reports as "connected TYPE" or "failed TYPE", kept in the order they arrive.
     */
    private final List<String> heard = new CopyOnWriteArrayList<String>();
    private ControllerImpl control;

    @Before
    public void start() throws Exception {
        AppTests.startHost();
        control = RemoteManager.INSTANCE.getRemoteControl();
        control.addDeviceListener(new DeviceTypeListener() {
            @Override
            public void onConnectFailed(DeviceType type) {
                heard.add("failed " + type);
            }

            @Override
            public void onConnected(DeviceType type) {
                heard.add("connected " + type);
            }
        });
    }

    @After
    public void stop() {
        // The controller is reset before the TV stops, so the next test starts from a controller
        // with no link.
        control.reset();
        tv.stop();
    }

    /** Starts the controller for the TV at the address; true when it reports the link and keeps it. */
    private boolean connect(String ip, DeviceType type) throws Exception {
        AppTests.selectDevice(ip, type);
        control.startController();
        // Waits up to 20000 ms for the first report, whether it is a success or a failure.
        assertTrue(idleUntil(() -> !heard.isEmpty(), 20000));
        // A "failed" entry alone gives false. Success needs the matching connected report and also
        // that the controller still counts the device as supported.
        return heard.contains("connected " + type) && control.isCurrentDeviceSupported();
    }

    private void keyArrives(String ip, DeviceType type, int key, String text) throws Exception {
        // The TV is started with the type's enum name at the given loopback address, and it
        // records each line it receives.
        tv.startTv(type.name(), InetAddress.getByName(ip));
        assertTrue(heard.toString(), connect(ip, type));
        control.sendKey(key);
        // The lines received so far are the failure message, which shows what arrived instead.
        assertTrue(tv.received().toString(), tv.awaitReceived(text, 5000));
    }

    @Test
    public void local() throws Exception {
        // Each test uses its own loopback address, so a TV left over from another test does not
        // answer.
        keyArrives("127.0.0.21", DeviceType.LOCAL, KEYCODE_DPAD_RIGHT, "11211 POST / keycode=22");
    }

    @Test
    public void miboxKeysGoOverHttpWhenItsSocketIsClosed() throws Exception {
        keyArrives("127.0.0.22", DeviceType.MIBOX, KEYCODE_DPAD_RIGHT, "6095 GET /controller?action=keyevent&keycode=right");
        // A second key checks that later keys take the same path as the first one.
        control.sendKey(KEYCODE_DPAD_UP);
        assertTrue(tv.awaitReceived("6095 GET /controller?action=keyevent&keycode=up", 5000));
    }

    /** Its key bytes are not in the code, so only the link is seen. */
    @Test
    public void konkaConnects() throws Exception {
        tv.startTv("KONKA", InetAddress.getByName("127.0.0.23"));
        assertTrue(heard.toString(), connect("127.0.0.23", DeviceType.KONKA));
        assertTrue(tv.awaitReceived("8001 connected", 5000));
    }

    @Test
    public void hisense() throws Exception {
        keyArrives("127.0.0.24", DeviceType.HISEN, KEYCODE_DPAD_RIGHT, "60030 KEY KEY_RIGHT 2 10 0 1 0");
    }

    @Test
    public void haimeidi() throws Exception {
        keyArrives("127.0.0.25", DeviceType.HAIMEIDI, KEYCODE_DPAD_RIGHT, "8899 GET /send?key=22");
    }

    @Test
    public void tcl() throws Exception {
        keyArrives("127.0.0.26", DeviceType.TCL, KEYCODE_DPAD_RIGHT,
                "<root><action name=\"setKey\" eventAction=\"TR_DOWN\" keyCode=\"TR_KEY_RIGHT\" /></root>");
    }

    @Test
    public void changhongConnectsAgainAfterTheTvDropsIt() throws Exception {
        tv.startTv("CHANGHONG", InetAddress.getByName("127.0.0.27"));
        assertTrue(heard.toString(), connect("127.0.0.27", DeviceType.CHANGHONG));
        // This line must arrive before any key is sent.
        assertTrue(tv.received().toString(), tv.awaitReceived("7766 PHONE:PHONE_CONNECT=MI 4W", 5000));
        control.sendKey(KEYCODE_DPAD_RIGHT);
        assertTrue(tv.received().toString(), tv.awaitReceived("7766 21", 5000));
        // After the drop, left must arrive as "7766 20", just as right arrived above as "7766 21".
        connectsAgainAfterTheTvDropsIt("7766 connected", KEYCODE_DPAD_LEFT, "7766 20");
    }

    @Test
    public void haier() throws Exception {
        keyArrives("127.0.0.28", DeviceType.HAIER, KEYCODE_DPAD_RIGHT, "<keyCode>Right</keyCode><keyAction>down</keyAction>");
        // A timeout of 0 only checks lines already received, since this request came with the key
        // above.
        assertTrue(tv.awaitReceived("49152 POST /upnp/control/tvcontrol1 ", 0));
        // Each key is sent as a down action and then an up action, and the up action may come
        // later.
        assertTrue(tv.awaitReceived("<keyCode>Right</keyCode><keyAction>up</keyAction>", 5000));
    }

    @Test
    public void baidu() throws Exception {
        keyArrives("127.0.0.29", DeviceType.BAIDU, KEYCODE_DPAD_RIGHT, "<keyCode>DPAD_RIGHT</keyCode><keyAction>down</keyAction>");
        assertTrue(tv.awaitReceived("4004 POST /AVTransport ", 0));
    }

    @Test
    public void cocaaAfterItsHandshake() throws Exception {
        // This TV starts at an address the TvStandIn chooses, so connect is given that address as
        // text.
        InetAddress address = tv.startUdpTvApart();
        assertTrue(heard.toString(), connect(address.getHostAddress(), DeviceType.COCAA));
        assertTrue(tv.received().toString(), tv.awaitReceived("1980 @str:service=SkyRemoteCtrl;client=SKY;command=CONREQ;", 5000));
        control.sendKey(KEYCODE_DPAD_RIGHT);
        assertTrue(tv.received().toString(), tv.awaitReceived("1980 @str:action=SKY_COMMAND_INPUT_KEY_PRESS;type=input;params=SKY_KEY_RIGHT;", 5000));
        control.sendKey(KEYCODE_DPAD_UP);
        // Two keys are sent back to back, and both must arrive without a wait between them.
        control.sendKey(KEYCODE_BACK);
        assertTrue(tv.received().toString(), tv.awaitReceived("1980 @str:action=SKY_COMMAND_INPUT_KEY_PRESS;type=input;params=SKY_KEY_UP;", 5000));
        assertTrue(tv.received().toString(), tv.awaitReceived("1980 @str:action=SKY_COMMAND_INPUT_KEY_PRESS;type=input;params=SKY_KEY_BACK;", 5000));
    }

    @Test
    public void leshi() throws Exception {
        keyArrives("127.0.0.31", DeviceType.LESHI, KEYCODE_DPAD_RIGHT, "9900 {\"CONTROL_ACTION\":\"right\"}");
        control.sendKey(KEYCODE_DPAD_UP);
        assertTrue(tv.awaitReceived("9900 {\"CONTROL_ACTION\":\"up\"}", 5000));
    }

    @Test
    public void honor() throws Exception {
        keyArrives("127.0.0.32", DeviceType.HONOR, KEYCODE_DPAD_RIGHT, "7766 GET /remote?key=3");
    }

    @Test
    public void iqiyiConnectsAgainAfterTheTvDropsIt() throws Exception {
        keyArrives("127.0.0.33", DeviceType.IQIYI, KEYCODE_DPAD_CENTER, "39621 2");
        connectsAgainAfterTheTvDropsIt("39621 connected", KEYCODE_BACK, "39621 3");
    }

    /** The TV closes its end: keys go on until it sees a second connection, and one more arrives. */
    private void connectsAgainAfterTheTvDropsIt(String connected, int key, String text) throws Exception {
        tv.dropConnections();
        // Up to 50 rounds of a key and a 100 ms pause, about 5 s. The keys keep the controller
        // using the link, and the loop ends once the connected line has been seen twice.
        for (int i = 0; i < 50 && count(connected) < 2; i++) {
            control.sendKey(key);
            Thread.sleep(100);
        }
        // A count of two or more means the controller opened a new connection after the drop.
        assertTrue(count(connected) >= 2);
        control.sendKey(key);
        assertTrue(tv.received().toString(), tv.awaitReceived(text, 5000));
    }

    private int count(String line) {
        int n = 0;
        // Only whole lines that are equal count; a line that merely contains the text does not.
        for (String received : tv.received()) {
            n += received.equals(line) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aRefusedConnectionIsAFailure() throws Exception {
        // No TV is started at these addresses, so the connection fails, and a failure must be
        // reported exactly once.
        assertFalse(connect("127.0.0.34", DeviceType.HONOR));
        assertEquals("[failed HONOR]", heard.toString());
        // Cleared so that connect() waits for the next report and not this one.
        heard.clear();
        assertFalse(connect("127.0.0.35", DeviceType.HAIMEIDI));
        // After a failed connect, the device must not be counted as supported.
        assertFalse(control.isCurrentDeviceSupported());
    }

    @Test
    public void keyTablesNameArrowOkAndBack() {
        // Each table is asked for left, centre and back. The test expects the last table to give
        // an empty name for centre, which is why that string has two spaces.
        assertEquals("Left Enter Back", names(UpnpController::keyCodeToName));
        assertEquals("DPAD_LEFT DPAD_CENTER BACK", names(UpnpRemoteControl::keyCodeName));
        assertEquals("KEY_LEFT KEY_OK KEY_RETURNS", names(HisenseTransportController::keyName));
        assertEquals("left  return", names(UdpRemoteController::keyName));
    }

    private static String names(IntFunction<String> table) {
        // The names are joined by single spaces, so an empty or missing name shows in the result.
        return table.apply(KEYCODE_DPAD_LEFT) + " " + table.apply(KEYCODE_DPAD_CENTER) + " " + table.apply(KEYCODE_BACK);
    }
}
