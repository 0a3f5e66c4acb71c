package com.meizu.flyme.remotecontrolphone.activity;

import static com.yunos.lib.tvhelperengine.EngineTests.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import java.net.InetAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import com.meizu.flyme.remotecontrolphone.AppTests;
import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.TestApplication;
import com.meizu.flyme.remotecontrolphone.control.transport.ControllerImpl;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import standin.tv.TvStandIn;

/** The activation screen: the TV input method over ADB, and a box that asks for its code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ActivateTest {
    private final TvStandIn tv = new TvStandIn("TV to activate");

    @Before
    public void start() throws Exception {
        AppTests.startHost();
    }

    @After
    public void stop() {
        tv.stop();
    }

    /**
     * Polls the state line for up to 30 s and returns whether its text came to equal the given
     * string resource. The view's text is read inside the lambda on every poll, so later updates
     * are seen.
     */
    private static boolean shows(final ActivateActivity activity, final int text) throws Exception {
        final TextView state = (TextView) activity.findViewById(R.id.activate_state);
        return idleUntil(() -> state.getText().toString().equals(activity.getString(text)), 30000);
    }

    @Test
    public void anAdbTvIsActivated() throws Exception {
        tv.startAdbTv(InetAddress.getByName("127.0.0.41"));
        AppTests.selectDevice("127.0.0.41", DeviceType.ADB);
        ActivateActivity activity = Robolectric.buildActivity(ActivateActivity.class).setup().get();
        assertTrue(shows(activity, R.string.activate_success));
        assertTrue(tv.received().contains("adb push /data/local/tmp/RemoteControlTV.apk 91 bytes"));
        assertTrue(tv.received().contains("adb pm install -r /data/local/tmp/RemoteControlTV.apk"));
        assertTrue(tv.received().toString(), tv.received().contains("adb ime set com.meizu.flyme.remotecontroltv/com.android.inputmethodcommon.softkeyboard.SoftKeyboard"));
    }

    @Test
    public void theApkCheckBeforeAnyAdbStepFindsNoSession() throws Exception {
        AppTests.selectDevice("127.0.0.44", DeviceType.ADB);
        assertFalse(RemoteManager.INSTANCE.getRemoteControl().pushTvApk());
    }

    @Test
    public void anUnreachableTvEndsInFailure() throws Exception {
        AppTests.selectDevice("127.0.0.42", DeviceType.ADB);
        ActivateActivity activity = Robolectric.buildActivity(ActivateActivity.class).setup().get();
        assertTrue(shows(activity, R.string.activate_fail_connect));
        assertEquals(ActivateActivity.FAIL_CONNECT, activity.failCode);
    }

    private AlertDialog awaitVerifyDialog(final AlertDialog previous) throws Exception {
        // Compares by identity with the dialog already seen. Passing null waits for the first
        // dialog; passing the last dialog waits for a newer one.
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != previous, 30000));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aBoxAsksForItsCodeAgainUntilTheRightOneIsGiven() throws Exception {
        tv.startTv("MIBOX", InetAddress.getByName("127.0.0.43"));
        AppTests.selectDevice("127.0.0.43", DeviceType.MIBOX);
        final ControllerImpl control = RemoteManager.INSTANCE.getRemoteControl();
        control.startController();
        // The screen is opened only once the controller reports the box as supported.
        assertTrue(idleUntil(control::isCurrentDeviceSupported, 10000));
        ActivateActivity activity = Robolectric.buildActivity(ActivateActivity.class).setup().get();
        AlertDialog dialog = awaitVerifyDialog(null);
        activity.verifyInput.setText("1111");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog again = awaitVerifyDialog(dialog);
        assertNotSame(dialog, again);
        activity.verifyInput.setText(TvStandIn.MIBOX_CODE);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(tv.received().toString(), shows(activity, R.string.activate_success));
        assertTrue(tv.awaitReceived("6095 POST /phoneAppInstallV2?query=checkSessionId&session=" + TvStandIn.MIBOX_CODE, 0));
    }
}
