/*
 * Each test shows one widget as the content of a fresh Robolectric activity and then moves time
 * forward by draining or idling the paused main looper. Animations, delayed calls and posted
 * updates therefore run only when a test asks. Drawing is checked through the arcs the shadow
 * Canvas records rather than through pixels. Saved state is checked by restoring it into a second
 * view with the same id.
 */
package com.meizu.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The library's loading ring, size-capped layout, sliding menu, switch, search field and progress bar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetsTest {
    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Drains the looper so the view is attached and laid out, and returns it typed as T for
     * chaining.
     */
    private <T extends View> T show(T view) {
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void theLoadingViewDrawsItsRingAsItsAnimationMovesIt() {
        LoadingView loading = show(new LoadingView(activity));
        // idleFor advances the paused looper's clock by 100 ms and runs whatever is due by then,
        // including animator frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // the animator has moved the arc from where it starts (0)
        assertTrue(loading.getStartAngle() != 0f);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        loading.draw(canvas);
        // The shadow canvas records each arc drawn; one draw of this ring records two.
        assertEquals(2, shadowOf(canvas).getArcPaintHistoryCount());
        // a ring given its sizes is drawn that thick
        LoadingView thick = show(new LoadingView(activity, 20f, 8f));
        canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        thick.draw(canvas);
        assertEquals(8f, shadowOf(canvas).getDrawnArc(0).paint.getStrokeWidth(), 0f);
        // a plain loading state shows no ring, also once made visible
        LoadingView plain = new LoadingView(activity, Robolectric.buildAttributeSet()
                .addAttribute(com.meizu.common.R.attr.mcLoadingState, "0").build());
        // Making the view visible after it is shown checks that becoming visible does not start a
        // ring in this state.
        show(plain).setVisibility(View.VISIBLE);
        canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        plain.draw(canvas);
        assertEquals(0, shadowOf(canvas).getArcPaintHistoryCount());
    }

    @Test
    public void theLimitedLayoutCapsItsSize() {
        // Under unspecified specs, the 800 by 900 child alone would make the layout that large;
        // the caps of 300 and 200 bring the measured size down to them.
        LimitedWHLinearLayout layout = new LimitedWHLinearLayout(activity);
        layout.addView(new View(activity), new ViewGroup.LayoutParams(800, 900));
        layout.setMaxWidth(300);
        layout.setMaxHeight(200);
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(300, layout.getMeasuredWidth());
        assertEquals(200, layout.getMeasuredHeight());
    }

    @Test
    public void theSlidingMenuOpensAndClosesWithItsListenersAndKeepsItsState() {
        SlidingMenu menu = new SlidingMenu(activity);
        // Android saves and restores view state by id, so the restored copy below gets the same id
        // 3.
        menu.setId(3);
        // The first child, 240 wide, is the menu and the second is the content; opening moves the
        // content right by the menu's width, 240.
        menu.addView(new View(activity), new FrameLayout.LayoutParams(240, 400));
        View content = new View(activity);
        menu.addView(content, new FrameLayout.LayoutParams(480, 400));
        show(menu);
        final List<String> heard = new ArrayList<String>();
        menu.setOnOpenListener(() -> heard.add("open"));
        menu.setOnCloseListener(() -> heard.add("close"));
        menu.setOnMenuStateListener(new MenuStateListener() {
            @Override
            public void onMenuStateChanged(MenuState state) {
                heard.add(state.name());
            }

            @Override
            public void onOffsetChanged(int offset) {
                heard.add("offset " + offset);
            }
        });
        // No looper draining happens between these calls, so both transitions complete and reach
        // every listener synchronously.
        menu.showMenu();
        assertEquals(240f, content.getTranslationX(), 0f);
        menu.showContent();
        assertEquals("[offset 240, open, OPEN, offset 0, close, CLOSE]", heard.toString());
        // Toggling from closed opens the menu again, so the saved state records it as showing,
        // which the restored copy must reproduce.
        menu.toggle();
        SparseArray<Parcelable> state = new SparseArray<Parcelable>();
        menu.saveHierarchyState(state);
        SlidingMenu restored = new SlidingMenu(activity);
        restored.setId(3);
        restored.addView(new View(activity), new FrameLayout.LayoutParams(240, 400));
        View restoredContent = new View(activity);
        restored.addView(restoredContent, new FrameLayout.LayoutParams(480, 400));
        // restored before layout, as a recreated activity does; shown open once laid out
        restored.restoreHierarchyState(state);
        show(restored);
        assertTrue(restored.isMenuShowing());
        assertEquals(240f, restoredContent.getTranslationX(), 0f);
    }

    @Test
    public void aSwitchTogglesOnATapAndTakesFocusAsAButton() {
        Switch toggle = show(new Switch(activity));
        // A down at time 0 and an up at time 10 at the same point (1, 1), with no move between,
        // make a tap.
        toggle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        toggle.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toggle.isChecked());
        assertTrue(toggle.isFocusable());
    }

    @Test
    public void theSearchFieldShowsAndHidesTheKeyboard() {
        SearchEditText search = show(new SearchEditText(activity));
        InputMethodManager ime = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is not up at once but is up after 100 ms of looper time, so the argument
        // acts as a delay in milliseconds.
        search.showIme(100);
        assertFalse(shadowOf(ime).isSoftInputVisible());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(search.hasFocus());
        assertTrue(shadowOf(ime).isSoftInputVisible());
        search.hideIme(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(ime).isSoftInputVisible());
    }

    @Test
    public void theProgressBarTakesProgressFromAnotherThreadThroughItsUpdate() throws Exception {
        final ProgressBar bar = show(new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal));
        // The worker calls refreshProgress off the main thread, and join makes sure the call has
        // returned. Progress still reads 0 until idle runs the update posted to the main looper,
        // which applies 40 and 70.
        Thread worker = new Thread(() -> bar.refreshProgress(40, 70, false));
        worker.start();
        worker.join();
        assertEquals(0, bar.getProgress());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, bar.getProgress());
        assertEquals(70, bar.getSecondaryProgress());
        assertTrue(bar.refreshProgressRunnable != null);
    }
}
