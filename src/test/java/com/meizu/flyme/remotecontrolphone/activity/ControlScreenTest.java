package com.meizu.flyme.remotecontrolphone.activity;

import static com.yunos.lib.tvhelperengine.EngineTests.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.meizu.flyme.remotecontrolphone.AppTests;
import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.TestApplication;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.fragment.GestureControlFragment;
import com.meizu.flyme.remotecontrolphone.fragment.KeyPressControlFragment;
import com.meizu.flyme.remotecontrolphone.widget.KeyDirection;
import com.meizu.flyme.remotecontrolphone.widget.SteeringWheelView;

import standin.tv.TvStandIn;

/** The control screen on a TV that takes its keys over HTTP: each control, its state and the input panel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ControlScreenTest {
    private final TvStandIn tv = new TvStandIn("TV under control");
    /**
     * Holds the controller of the screen that open built, so tests can drive its later lifecycle
     * steps: pause, resume and destroy.
     */
    private ActivityController<ControlActivity> screen;

    @Before
    public void start() throws Exception {
        AppTests.startHost();
        tv.startTv("HAIMEIDI", InetAddress.getByName("127.0.0.51"));
    }

    @After
    public void stop() {
        tv.stop();
    }

    /**
     * Mode 0 gives the gesture touch pad, 1 the key wheel and 2 the lock-screen gesture control,
     * as the tests below use them. commit writes the value synchronously, before the activity is
     * built and reads it.
     */
    private ControlActivity open(DeviceType type, String ip, int mode) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_control_phone", Context.MODE_PRIVATE)
                .edit().putInt("control_mode", mode).commit();
        AppTests.selectDevice(ip, type);
        AppTests.onTop(ControlActivity.class);
        screen = Robolectric.buildActivity(ControlActivity.class).setup();
        final ControlActivity activity = screen.get();
        final TextView state = (TextView) activity.findViewById(R.id.connect_state);
        assertTrue(idleUntil(() -> state.getText().toString().equals(activity.getString(R.string.state_connected)),
                10000, Duration.ofMillis(100)));
        return activity;
    }

    private static View control(ControlActivity activity) {
        // The control fragment sits in control_container, and its root view is what the touches
        // are dispatched to.
        return activity.getFragmentManager().findFragmentById(R.id.control_container).getView();
    }

    private static void touch(View view, int action, float x, float y, long downTime) {
        // Every event of one gesture must carry the same down time, so callers pass it in; the
        // event time is the current uptime. The event is recycled once the view has handled it.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private int count(String text) {
        // Counts the received lines that contain the text, so repeated sends of one key can be
        // checked against a minimum or compared before and after.
        int n = 0;
        for (String line : tv.received()) {
            n += line.contains(text) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void onTheTouchPadADragATapAndADoubleTapSendArrowOkAndBack() throws Exception {
        View pad = control(open(DeviceType.HAIMEIDI, "127.0.0.51", 0));
        long down = SystemClock.uptimeMillis();
        touch(pad, MotionEvent.ACTION_DOWN, 100, 100, down);
        // a slow start: the first scroll is still too short to tell a direction
        touch(pad, MotionEvent.ACTION_MOVE, 113, 113, down);
        // This move ends 80 px right and 10 px down from the press at (100, 100), so the drag
        // reads as rightward and key 22 is expected.
        touch(pad, MotionEvent.ACTION_MOVE, 180, 110, down);
        touch(pad, MotionEvent.ACTION_UP, 180, 110, down);
        assertTrue(tv.received().toString(), tv.awaitReceived("8899 GET /send?key=22", 5000));
        // Lets a second of main-looper time pass before the next gesture starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        down = SystemClock.uptimeMillis();
        touch(pad, MotionEvent.ACTION_DOWN, 100, 100, down);
        touch(pad, MotionEvent.ACTION_UP, 100, 100, down);
        // A lone tap is confirmed only after the double-tap wait has passed, hence the second of
        // idle time before key 23 is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(tv.received().toString(), tv.awaitReceived("8899 GET /send?key=23", 5000));
        down = SystemClock.uptimeMillis();
        touch(pad, MotionEvent.ACTION_DOWN, 100, 100, down);
        touch(pad, MotionEvent.ACTION_UP, 100, 100, down);
        // Two taps 50 ms apart fall inside the double-tap wait, count as one double tap, and are
        // expected to send key 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        down = SystemClock.uptimeMillis();
        touch(pad, MotionEvent.ACTION_DOWN, 100, 100, down);
        touch(pad, MotionEvent.ACTION_UP, 100, 100, down);
        assertTrue(tv.received().toString(), tv.awaitReceived("8899 GET /send?key=4", 5000));
    }

    @Test
    public void aKeyWheelTapSendsItsKeyAndALongPressRepeatsIt() throws Exception {
        SteeringWheelView wheel = (SteeringWheelView) control(open(DeviceType.HAIMEIDI, "127.0.0.51", 1))
                .findViewById(R.id.key_press_controller);
        // 0.4 of the width to the right of the centre, which is 90% across. For a 500 px wheel
        // that is 250 + 200 = 450.
        float right = (wheel.getWidth() / 2) + wheel.getWidth() * 0.4f;
        long down = SystemClock.uptimeMillis();
        touch(wheel, MotionEvent.ACTION_DOWN, right, (wheel.getHeight() / 2), down);
        touch(wheel, MotionEvent.ACTION_UP, right, (wheel.getHeight() / 2), down);
        // A quick tap on the right part sends key 22, the same key as the rightward drag on the
        // touch pad.
        assertTrue(tv.received().toString(), tv.awaitReceived("8899 GET /send?key=22", 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        down = SystemClock.uptimeMillis();
        // the finger held still: no move comes after the press
        touch(wheel, MotionEvent.ACTION_DOWN, (wheel.getWidth() / 2), (wheel.getHeight() / 2) - wheel.getHeight() * 0.4f, down);
        // Holding the upper part for 1.5 s must make the repeat send at least three key 19s, as
        // counted below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        touch(wheel, MotionEvent.ACTION_UP, (wheel.getWidth() / 2), (wheel.getHeight() / 2) - wheel.getHeight() * 0.4f, down);
        assertTrue(idleUntil(() -> count("8899 GET /send?key=19") >= 3, 5000));
        // a parent taking the touch over stops the repeats
        down = SystemClock.uptimeMillis();
        touch(wheel, MotionEvent.ACTION_DOWN, (wheel.getWidth() / 2), (wheel.getHeight() / 2) + wheel.getHeight() * 0.4f, down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        touch(wheel, MotionEvent.ACTION_CANCEL, (wheel.getWidth() / 2), (wheel.getHeight() / 2) + wheel.getHeight() * 0.4f, down);
        // The key 20 repeats started before the cancel must arrive. The idle time after it must
        // add none, which shows the cancel ended the repeat.
        assertTrue(idleUntil(() -> count("8899 GET /send?key=20") >= 3, 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> false, 500);
        int sent = count("8899 GET /send?key=20");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> false, 500);
        assertEquals(sent, count("8899 GET /send?key=20"));
        // the screen closed while a direction repeats
        down = SystemClock.uptimeMillis();
        touch(wheel, MotionEvent.ACTION_DOWN, (wheel.getWidth() / 2) - wheel.getWidth() * 0.4f, (wheel.getHeight() / 2), down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // No assertion follows. The test fails only if destroying the screen mid-repeat, or the
        // second of looper time after it, raises an error.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theWheelTellsItsPartsByPosition() throws Exception {
        SteeringWheelView wheel = (SteeringWheelView) control(open(DeviceType.HAIMEIDI, "127.0.0.51", 1))
                .findViewById(R.id.key_press_controller);
        int x = (wheel.getWidth() / 2);
        int y = (wheel.getHeight() / 2);
        // far is two fifths of the width and is used on both axes. With a 500 px wheel it is 200,
        // and x and y are the centre by integer division.
        int far = wheel.getWidth() * 2 / 5;
        assertEquals(KeyDirection.CENTER, wheel.getDirectionAt(x, y));
        assertEquals(KeyDirection.UP, wheel.getDirectionAt(x, y - far));
        assertEquals(KeyDirection.DOWN, wheel.getDirectionAt(x, y + far));
        assertEquals(KeyDirection.LEFT, wheel.getDirectionAt(x - far, y));
        assertEquals(KeyDirection.RIGHT, wheel.getDirectionAt(x + far, y));
    }

    @Test
    public void aLockScreenGestureFromThePhonesGestureServiceSendsItsKey() throws Exception {
        ControlActivity activity = open(DeviceType.HAIMEIDI, "127.0.0.51", 2);
        TestApplication.GESTURES.gesture(177);
        assertTrue(tv.received().toString(), idleUntil(() -> count("8899 GET /send?key=22") == 1, 5000));
        // Pressing start must launch the ADD_DEVICE_ADMIN intent, read back from the activity's
        // shadow.
        control(activity).findViewById(R.id.start_to_use).performClick();
        assertEquals("android.app.action.ADD_DEVICE_ADMIN", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aModeChosenInSettingsSwapsTheControl() throws Exception {
        ControlActivity activity = open(DeviceType.HAIMEIDI, "127.0.0.51", 0);
        Fragment before = activity.getFragmentManager().findFragmentById(R.id.control_container);
        assertTrue(before instanceof GestureControlFragment);
        // The settings icon starts SettingActivity; that intent is taken from the shadow and used
        // to build the settings screen.
        activity.findViewById(R.id.settings_view).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The control screen is paused while settings is in front and resumed afterwards. The idle
        // lets the fragment swap run on the main looper before the check.
        screen.pause();
        Robolectric.buildActivity(SettingActivity.class, settings).setup().get()
                .findViewById(R.id.key_press_controller).performClick();
        screen.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.control_container) instanceof KeyPressControlFragment);
    }

    @Test
    public void theStateLineShowsEachConnectionState() throws Exception {
        ControlActivity activity = open(DeviceType.HAIMEIDI, "127.0.0.51", 0);
        TextView state = (TextView) activity.findViewById(R.id.connect_state);
        // Sets the state field directly and calls the update, so each text is checked without the
        // connection really dropping.
        activity.connectionState = ConnectionState.CONNECTING;
        activity.updateConnectionView();
        assertEquals(activity.getString(R.string.state_connecting), state.getText().toString());
        activity.connectionState = ConnectionState.DISCONNECTED;
        activity.updateConnectionView();
        assertEquals(activity.getString(R.string.state_disconnected), state.getText().toString());
    }

    @Test
    public void keysVibrateUnlessShakeFeedbackIsOff() throws Exception {
        ControlActivity activity = open(DeviceType.HAIMEIDI, "127.0.0.51", 0);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Shake feedback off: a confirmed tap must leave the vibrator shadow at 0 ms.
        activity.getSharedPreferences("remote_control_phone", Context.MODE_PRIVATE).edit().putBoolean("shake_feedback", false).commit();
        ((GestureControlFragment) activity.getFragmentManager().findFragmentById(R.id.control_container)).onSingleTapConfirmed(null);
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        // With it back on, the same tap vibrates for 50 ms and still sends key 23.
        activity.getSharedPreferences("remote_control_phone", Context.MODE_PRIVATE).edit().putBoolean("shake_feedback", true).commit();
        ((GestureControlFragment) activity.getFragmentManager().findFragmentById(R.id.control_container)).onSingleTapConfirmed(null);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        assertTrue(tv.awaitReceived("8899 GET /send?key=23", 5000));
    }

    @Test
    public void theTvAskingForTextOpensTheInputPanelAndTheTypedTextReachesTheTv() throws Exception {
        tv.startWebSocketTv(InetAddress.getByName("127.0.0.52"));
        ControlActivity activity = open(DeviceType.WEBSOCKET, "127.0.0.52", 0);
        tv.sendWebSocket("ime", "{\"status\":1,\"text\":\"abc\"}");
        // Waits up to 5 s for the message to make the screen start an activity, then checks that
        // it is the input panel.
        assertTrue(idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        Intent panel = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemoteInputActivity.class.getName(), panel.getComponent().getClassName());
        RemoteInputActivity input = Robolectric.buildActivity(RemoteInputActivity.class, panel).setup().get();
        // The text field is found as the focused view inside the first child of the panel's
        // content root.
        final EditText text = (EditText) ((android.view.ViewGroup) input.findViewById(android.R.id.content)).getChildAt(0)
                .findFocus();
        // The field must first hold the TV's abc. After the edit, the send carries the whole new
        // text abcd.
        assertTrue(idleUntil(() -> text.getText().toString().equals("abc"), 5000));
        text.setText("abcd");
        text.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        assertTrue(tv.received().toString(), tv.awaitReceived("ws text abcd", 5000));
        // Sending also finishes the panel.
        assertTrue(input.isFinishing());
    }
}
