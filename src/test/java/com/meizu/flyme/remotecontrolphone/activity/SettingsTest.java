/*
 * Drives the settings screen under Robolectric and reads back what it stores in the
 * "remote_control_phone" shared preferences. The control-mode radio group and the shake-feedback
 * switch each save their choice there, and a newly built activity shows what was saved. A tap on
 * the update row sets its subtitle to the checking text at once. The subtitle then changes to the
 * latest-version text, or to the new-version text with a dialog naming the version. Each test
 * starts the host and a HelpServer, points the app at the server's API URL, and stops the server
 * in @After.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import static com.yunos.lib.tvhelperengine.EngineTests.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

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
import com.meizu.flyme.remotecontrolphone.update.UpdateChecker;

import standin.server.HelpServer;

/** Settings: the control mode and shake feedback saved, and the update check's row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class SettingsTest {
    private HelpServer server;

    @Before
    public void start() throws Exception {
        AppTests.startHost();
        // A fresh server is made for each test, and stop() releases it even when the test fails.
        server = new HelpServer(0);
        AppTests.useServer(server.apiUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    private static SharedPreferences preferences() {
        // This is the same file name and mode the activity's saved values are read from; the keys
        // checked are "control_mode" and "shake_feedback".
        return RuntimeEnvironment.getApplication().getSharedPreferences("remote_control_phone", Activity.MODE_PRIVATE);
    }

    private static int checkedMode(SettingActivity settings) {
        // RadioGroup reports the id of its checked button, or -1 when none is checked.
        return ((RadioGroup) settings.findViewById(R.id.controller_mode_group)).getCheckedRadioButtonId();
    }

    @Test
    public void theChosenModeIsSavedAndShownWhenSettingsOpenAgain() {
        // The value is seeded before the activity is built so it is read on creation. The test
        // expects 2 to check the lock-screen gesture button and a tap on the key-press button to
        // save 1.
        preferences().edit().putInt("control_mode", 2).commit();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(R.id.lock_screen_gesture_controller, checkedMode(settings));
        settings.findViewById(R.id.key_press_controller).performClick();
        assertEquals(1, preferences().getInt("control_mode", -1));
        // A mode choice closes settings. A second, newly built activity then shows the saved mode,
        // which proves it came from preferences and not from the old view.
        assertTrue(settings.isFinishing());
        assertEquals(R.id.key_press_controller, checkedMode(Robolectric.buildActivity(SettingActivity.class).setup().get()));
    }

    @Test
    public void shakeFeedbackTogglesAndIsSaved() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CompoundButton shake = (CompoundButton) settings.findViewById(R.id.shake_feedback_switch);
        // No value has been saved for "shake_feedback" yet, so this checks the default state of
        // the switch.
        assertTrue(shake.isChecked());
        shake.performClick();
        assertFalse(shake.isChecked());
        assertFalse(preferences().getBoolean("shake_feedback", true));
        // The surrounding layout toggles the same switch, so both the switch and its row save the
        // value.
        settings.findViewById(R.id.shake_feedback_switch_layout).performClick();
        assertTrue(shake.isChecked());
        assertTrue(preferences().getBoolean("shake_feedback", false));
    }

    /**
     * Builds a new settings screen and taps the update row. The "checking" text must already be
     * set when the click returns, before any reply from the server.
     */
    private TextView checkForUpdate() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.update_version_layout).performClick();
        TextView subtitle = (TextView) settings.findViewById(R.id.version_update_subtitle);
        assertEquals(settings.getString(R.string.checking), subtitle.getText().toString());
        return subtitle;
    }

    @Test
    public void theUpdateRowTellsTheVersionIsTheLatest() throws Exception {
        final TextView subtitle = checkForUpdate();
        final String latest = subtitle.getContext().getString(R.string.already_be_latest_version);
        // Waits up to 10000 ms for the result. When the app is already current, no alert dialog is
        // opened.
        assertTrue(idleUntil(() -> subtitle.getText().toString().equals(latest), 10000));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aNewerVersionIsShownAndOffered() throws Exception {
        // the version the checker read from the app is 1.9
        Field version = UpdateChecker.class.getDeclaredField("currentVersion");
        // The field is private and static, so access is forced and get/set take null for the
        // instance.
        version.setAccessible(true);
        // The real value is kept and put back in finally, because a static field outlives this
        // test. The test expects "1.10" to count as newer than "1.9", which holds only if versions
        // are compared by number part and not as text.
        Object installed = version.get(null);
        version.set(null, "1.9");
        try {
            server.publishVersion("1.10");
            final TextView subtitle = checkForUpdate();
            final String newVersion = subtitle.getContext().getString(R.string.find_new_version);
            assertTrue(idleUntil(() -> subtitle.getText().toString().equals(newVersion), 10000));
            // The offer dialog's message must contain the published version string.
            assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("1.10"));
        } finally {
            version.set(null, installed);
        }
    }
}
