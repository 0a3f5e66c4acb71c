package com.meizu.flyme.remotecontrolphone.activity;

import static com.yunos.lib.tvhelperengine.EngineTests.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.meizu.flyme.remotecontrolphone.AppTests;
import com.meizu.flyme.remotecontrolphone.TestApplication;
import com.meizu.flyme.remotecontrolphone.callback.CommandListener;
import com.meizu.flyme.remotecontrolphone.callback.DeviceTypeListener;
import com.meizu.flyme.remotecontrolphone.control.transport.ControllerImpl;
import com.meizu.flyme.remotecontrolphone.entity.CommandPair;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.entity.IMEMessage;
import com.meizu.flyme.remotecontrolphone.entity.RCMessage;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import standin.tv.TvStandIn;

/** A TV with the TV app: the WebSocket control and input-method link on 11231. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class WebSocketLinkTest {
    private final TvStandIn tv = new TvStandIn("TV app");
    /**
     * Step names from AppTests.recordSteps, such as "onConnected", "onDisconnected" and
     * "onConnectStart". It is a copy-on-write list because callbacks can add to it while the test
     * thread reads it.
     */
    private final List<String> steps = new CopyOnWriteArrayList<String>();
    /**
     * Each text the keyboard view is asked to show, in order.
     */
    private final List<String> shown = new CopyOnWriteArrayList<String>();
    private final AtomicBoolean connected = new AtomicBoolean();
    private ControllerImpl control;
    /**
     * Only showIme is overridden, so the test can see which input-method texts reach a
     * KeyBoardView receiver.
     */
    private final KeyBoardView keyboard = new KeyBoardView() {
        @Override
        void showIme(IMEMessage message) {
            shown.add(message.getText());
        }
    };

    @Before
    public void connect() throws Exception {
        AppTests.startHost();
        tv.startWebSocketTv(InetAddress.getByName("127.0.0.8"));
        // The type given here picks the WebSocket transport for this address.
        Device device = AppTests.selectDevice("127.0.0.8", DeviceType.WEBSOCKET);
        control = RemoteManager.INSTANCE.getRemoteControl();
        AppTests.recordSteps(control, steps);
        control.addDeviceListener(new DeviceTypeListener() {
            @Override
            public void onConnectFailed(DeviceType type) {
            }

            @Override
            public void onConnected(DeviceType type) {
                connected.set(true);
            }
        });
        control.addReceiveCallback(keyboard);
        control.startController();
        // The version check is the first message the TV sees once the controller starts.
        assertTrue(tv.awaitReceived("ws chk_ime_ver {\"code\":1}", 10000));
        // the connect task and the connection check both try to connect: the task reports either
        // way (connected to the device listeners, failed to the control listeners)
        assertTrue(idleUntil(() -> connected.get() || steps.contains("onDisconnected"), 10000));
    }

    /** What the activation does for a device: connect, then ask the TV for its input method. */
    private void routeToDevice() throws Exception {
        // Connects again on purpose for the selected device. Tests that need the TV's input method
        // call this first, because afterwards the TV must have been asked with "input_method".
        control.routeDeviceCommand(RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice());
        assertTrue(idleUntil(() -> steps.contains("onConnected"), 10000));
        assertTrue(tv.received().contains("ws input_method "));
    }

    @After
    public void stop() {
        tv.stop();
    }

    @Test
    public void keysAndTextReachTheTvOverTheLink() throws Exception {
        // Both sends go over the same link, and the TV must log the key code as given, 22, and the
        // text as sent.
        control.sendKey(22);
        control.sendText("hello");
        assertTrue(tv.awaitReceived("ws keycode 22", 5000));
        assertTrue(tv.awaitReceived("ws text hello", 5000));
    }

    @Test
    public void choosingAnotherDeviceDropsTheLink() throws Exception {
        Device other = new Device();
        other.ip = InetAddress.getByName("127.0.0.41");
        other.type = DeviceType.MIBOX;
        // Choosing a device of another type at another address is enough to close the WebSocket.
        RemoteManager.INSTANCE.getDeviceScanner().setSelectedDevice(other);
        assertTrue(tv.awaitReceived("ws closed", 5000));
    }

    @Test
    public void theTvShowingItsInputReachesTheKeyboardView() throws Exception {
        routeToDevice();
        // An "ime" message with status 1 makes the TV's text reach showIme.
        tv.sendWebSocket("ime", "{\"status\":1,\"text\":\"abc\"}");
        assertTrue(idleUntil(() -> shown.contains("abc"), 5000));
    }

    @Test
    public void theLinksMessagesComeBackFromAParcelAsArrays() {
        IMEMessage ime = new IMEMessage();
        ime.setText("abc");
        RCMessage rc = new RCMessage();
        rc.setCommand("ime");
        Parcel parcel = Parcel.obtain();
        // Three typed arrays are written one after another, and they must be read back in the same
        // order.
        parcel.writeTypedArray(new CommandPair[] {CommandPair.fromKey(CommandPair.Command.TEXT, "hi")}, 0);
        parcel.writeTypedArray(new IMEMessage[] {ime}, 0);
        parcel.writeTypedArray(new RCMessage[] {rc}, 0);
        // Reading starts where the position is, so it must be moved back to the start after
        // writing.
        parcel.setDataPosition(0);
        assertEquals("hi", parcel.createTypedArray(CommandPair.CREATOR)[0].getAction());
        assertEquals("abc", parcel.createTypedArray(IMEMessage.CREATOR)[0].getText());
        assertEquals("ime", parcel.createTypedArray(RCMessage.CREATOR)[0].getCommand());
        parcel.recycle();
    }

    @Test
    public void aCollectedReceiverStopsNoneAfterIt() throws Exception {
        // The keyboard is removed and added again after the dropped receiver, so it sits behind a
        // receiver that will be garbage-collected.
        control.removeReceiveCallback(keyboard);
        WeakReference<CommandListener> gone = addedAndDropped();
        control.addReceiveCallback(keyboard);
        // Up to 50 rounds of gc with a 20 ms pause each, about one second, until the weak
        // reference is cleared.
        for (int i = 0; i < 50 && gone.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        // The receiver must be gone before any command is sent, so delivery has to pass over its
        // empty entry.
        assertNull(gone.get());
        routeToDevice();
        tv.sendWebSocket("ime", "{\"status\":1,\"text\":\"abc\"}");
        assertTrue(idleUntil(() -> shown.contains("abc"), 5000));
        // a receiver added later is given the last command
        final List<String> later = new CopyOnWriteArrayList<String>();
        control.addReceiveCallback(new KeyBoardView() {
            @Override
            void showIme(IMEMessage message) {
                later.add(message.getText());
            }
        });
        // This is checked without waiting, so the last command must be handed over during
        // addReceiveCallback itself.
        assertTrue(later.contains("abc"));
    }

    /**
     * The receiver is made in its own method so that no strong reference to it stays in the test's
     * frame, leaving only the controller's reference.
     */
    private WeakReference<CommandListener> addedAndDropped() {
        CommandListener receiver = new CommandListener() {
            @Override
            public void onCommand(CommandPair pair) {
            }
        };
        control.addReceiveCallback(receiver);
        return new WeakReference<CommandListener>(receiver);
    }

    @Test
    public void withoutPingsTheLinkIsDroppedAndTheDeviceRoutedAgain() throws Exception {
        routeToDevice();
        // How many times a connect had started before the watchdog test, to compare after the
        // drop.
        final long before = steps.stream().filter("onConnectStart"::equals).count();
        // one ping arms the watchdog; then Robolectric's clock moves 10 s on without another
        tv.sendWebSocket("ping", "");
        // The condition never holds, so this only spends 300 ms letting the ping arrive before the
        // clock is moved.
        idleUntil(() -> false, 300);
        // Advancing the main looper's clock by 10 s runs anything scheduled within that time
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(idleUntil(() -> tv.received().contains("ws closed"), 5000));
        // A new "onConnectStart" after the close shows the device was routed again.
        assertTrue(idleUntil(() -> steps.stream().filter("onConnectStart"::equals).count() > before, 5000));
    }
}
