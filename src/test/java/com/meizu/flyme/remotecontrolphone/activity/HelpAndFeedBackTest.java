package com.meizu.flyme.remotecontrolphone.activity;

import static com.yunos.lib.tvhelperengine.EngineTests.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import com.meizu.flyme.remotecontrolphone.AppTests;
import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.RCSaveService;
import com.meizu.flyme.remotecontrolphone.TestApplication;
import com.meizu.flyme.remotecontrolphone.adapter.ProblemAdapter;
import com.meizu.flyme.remotecontrolphone.database.HelpColumns;
import com.meizu.flyme.remotecontrolphone.database.ProblemColumns;
import com.meizu.flyme.remotecontrolphone.entity.Help;
import com.meizu.flyme.remotecontrolphone.entity.Problem;
import com.meizu.flyme.remotecontrolphone.util.BitmapLoader;

import flyme.support.v7.widget.MzRecyclerView;
import standin.server.HelpServer;

/** Help, device help and feedback screens against the help server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class HelpAndFeedBackTest {
    private HelpServer server;

    @Before
    public void start() throws Exception {
        AppTests.startHost();
        server = new HelpServer(0);
        AppTests.useServer(server.apiUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    private static int height(View item) {
        // A collapsed row's description layout has height 0, and an expanded one a positive
        // height; the checks below rely on this.
        return item.findViewById(R.id.help_des_layout).getLayoutParams().height;
    }

    @Test
    public void helpScreenListsTheFrequentProblemsAndExpandsOneAtATime() throws Exception {
        final HelpAndFeedBackActivity activity = Robolectric.buildActivity(HelpAndFeedBackActivity.class).setup().get();
        AppTests.runSaveService();
        // The list fills only once the save service has run. The wait needs both the adapter's
        // count and the laid-out rows to reach 2.
        assertTrue(idleUntil(() -> activity.problemAdapter.getCount() == 2 && activity.problemListView.getChildCount() == 2, 10000));
        View first = activity.problemListView.getChildAt(0);
        assertEquals("The phone finds no TV", ((TextView) first.findViewById(R.id.problem_name)).getText().toString());
        activity.problemListView.performItemClick(first, 0, 0);
        // A second of main-looper time lets the row's expansion finish before its height is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(height(first) > 0);
        assertEquals("Put the phone and the TV on the same Wi-Fi. Turn the TV on and wait for its home screen.",
                ((TextView) first.findViewById(R.id.help_des)).getText().toString());
        View second = activity.problemListView.getChildAt(1);
        activity.problemListView.performItemClick(second, 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Opening the second row closes the first, so only one row is expanded at a time.
        assertEquals(0, height(first));
        assertTrue(height(second) > 0);
        // Opening the screen must have logged a page start under the UsageStats tag.
        assertTrue(ShadowLog.getLogsForTag("UsageStats").toString().contains("page start page_help_and_feedback"));
    }

    /**
     * Builds a problem with one Help per description. No descriptions gives an empty help list.
     */
    private static Problem problem(String name, String... descriptions) {
        Problem problem = new Problem();
        problem.name = name;
        problem.helpList = new ArrayList<Help>();
        for (String des : descriptions) {
            Help help = new Help();
            help.des = des;
            problem.helpList.add(help);
        }
        return problem;
    }

    @Test
    public void aRecycledProblemRowShowsItsOwnHelp() throws Exception {
        HelpAndFeedBackActivity activity = Robolectric.buildActivity(HelpAndFeedBackActivity.class).setup().get();
        ProblemAdapter adapter = new ProblemAdapter(activity, Arrays.asList(problem("No help"),
                problem("Keys do nothing", "Pick the TV again."), problem("No picture", "Check the cable.")));
        // One row view is reused across positions to check that each bind resets visibility and
        // text. The no-help row hides the description, and a row with help shows it again.
        View row = adapter.getView(0, null, activity.problemListView);
        TextView des = (TextView) row.findViewById(R.id.help_des);
        assertEquals(View.GONE, des.getVisibility());
        adapter.getView(1, row, activity.problemListView);
        assertEquals(View.VISIBLE, des.getVisibility());
        assertEquals("Pick the TV again.", des.getText().toString());
        // With position 2 marked expanded, binding 0 and then 2 into the same row must still show
        // 2's help, not the hidden state left by 0.
        adapter.setExpandedPosition(2);
        adapter.getView(0, row, activity.problemListView);
        adapter.getView(2, row, activity.problemListView);
        assertEquals(View.VISIBLE, des.getVisibility());
        assertEquals("Check the cable.", des.getText().toString());
    }

    @Test
    public void deviceHelpShowsTheDevicesWithStepsThenTheStepsWithTheirPictures() throws Exception {
        // Fills the help tables before the screen opens, so the device list for problem 1 can
        // load.
        RCSaveService.startHelpDataUpdate(RuntimeEnvironment.getApplication());
        AppTests.runSaveService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceHelpActivity.class).putExtra(DeviceHelpActivity.EXTRA_PROBLEM_ID, 1);
        final DeviceHelpActivity activity = Robolectric.buildActivity(DeviceHelpActivity.class, intent).setup().get();
        final MzRecyclerView devices = (MzRecyclerView) activity.findViewById(R.id.device_list);
        assertTrue(idleUntil(() -> devices.getChildCount() == 1, 10000));
        assertEquals("TV box", ((TextView) devices.getChildAt(0)).getText().toString());
        devices.getChildAt(0).performClick();
        final MzRecyclerView steps = (MzRecyclerView) activity.findViewById(R.id.help_list);
        assertTrue(idleUntil(() -> steps.getChildCount() == 2, 10000));
        View step = steps.getChildAt(0);
        assertEquals("Step 1", ((TextView) step.findViewById(R.id.device_help_step_text_view)).getText().toString());
        final ImageView picture = (ImageView) step.findViewById(R.id.device_help_image_view);
        // the server's picture is 120 px wide, the placeholder shown while it loads 48
        assertTrue(idleUntil(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 120, 10000));
        // The picture must be requested with a pixel width and a height of 9999 after a comma in
        // the file name.
        assertTrue(server.received().toString(), server.received().toString().matches(".*GET /img/box-step1,\\d+x9999\\.png.*"));
        assertNull(BitmapLoader.fetchBitmap("box-step1.png", 120, 9999));
    }

    @Test
    public void theProblemListWatchesItsTablesOnceAndStopsAtDestroy() throws Exception {
        ActivityController<HelpAndFeedBackActivity> screen = Robolectric.buildActivity(HelpAndFeedBackActivity.class).setup();
        // A full stop and restart must not add a second observer: each table keeps exactly one
        // while the screen lives, and destroy removes the problem table's observer.
        screen.pause().stop().restart().start().resume();
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        assertEquals(1, resolver.getContentObservers(ProblemColumns.CONTENT_URI).size());
        assertEquals(1, resolver.getContentObservers(HelpColumns.CONTENT_URI).size());
        screen.pause().stop().destroy();
        assertEquals(0, resolver.getContentObservers(ProblemColumns.CONTENT_URI).size());
    }

    private FeedBackActivity feedbackWith(String text) {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.content_input)).setText(text);
        return activity;
    }

    @Test
    public void feedbackPostsItsFieldsAndFinishes() throws Exception {
        final FeedBackActivity activity = feedbackWith("The keys stopped working");
        // "The keys stopped working" is 24 characters, enough for the enabled background. The
        // counter shows the length over 200: 24/200.
        assertSame(activity.submitEnabledBackground, activity.submitButton.getBackground());
        assertEquals("24/200", activity.counterText.getText().toString());
        activity.submitButton.performClick();
        assertTrue(idleUntil(activity::isFinishing, 10000));
        assertTrue(server.received().toString(), server.received().get(0).startsWith("POST /api/feedback.do content=The keys stopped working&appVersion="));
    }

    @Test
    public void aServerErrorCodeShowsTheFailureDialog() throws Exception {
        server.answerFeedbackWith("900001");
        FeedBackActivity activity = feedbackWith("The keys stopped working");
        activity.submitButton.performClick();
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        assertEquals(activity.getString(R.string.submit_fail), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aServerErrorStatusShowsTheFailureDialogAndTheSubmitThreadEnds() throws Exception {
        // Submit threads left from earlier tests in this JVM form a baseline, so only threads
        // started here must end.
        final Set<Thread> earlier = submitThreads();
        AppTests.useServer(server.apiUrl() + "missing/");
        FeedBackActivity activity = feedbackWith("The keys stopped working");
        activity.submitButton.performClick();
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        assertEquals(activity.getString(R.string.submit_fail), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // after a success the thread shows its toast for a long toast's time, then ends
        AppTests.useServer(server.apiUrl());
        activity.submitButton.performClick();
        assertTrue(idleUntil(activity::isFinishing, 10000));
        // Four seconds of main-looper time get past the long toast. After that, every submit
        // thread started here must end within 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(idleUntil(() -> earlier.containsAll(submitThreads()), 5000));
    }

    private static Set<Thread> submitThreads() {
        // The keys of getAllStackTraces are the live threads; only FeedBackSubmitThread instances
        // are kept.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof FeedBackSubmitThread).collect(Collectors.toSet());
    }

    @Test
    public void textUnderTheMinimumKeepsSubmitDisabled() throws Exception {
        FeedBackActivity activity = feedbackWith("abc");
        assertNotSame(activity.submitEnabledBackground, activity.submitButton.getBackground());
        activity.submitButton.performClick();
        assertEquals(View.VISIBLE, activity.inputErrorTip.getVisibility());
        Thread.sleep(200);
        assertTrue(server.received().isEmpty());
    }
}
