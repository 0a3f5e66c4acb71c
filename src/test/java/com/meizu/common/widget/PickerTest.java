/*
 * Drives the pickers under Robolectric with real touch events and layout in a plain Activity. Each
 * test puts a view on screen with show, which runs the main looper through settle; drag sends a
 * slow vertical swipe and settles again, so assertions see the state after any scroll animation
 * has stopped. Test wheels get their text from numbers, which also records each bindView call, and
 * listener callbacks go into lists whose order the tests assert.
 */
package com.meizu.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowSystemClock;

import com.meizu.common.ViewIds;
import com.meizu.common.lunar.LunarCalendar;

/** The library's pickers on the Android host: the text wheel, TimePicker and CustomTimePicker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PickerTest {
    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private <T extends View> T show(T view) {
        activity.setContentView(view);
        settle();
        return view;
    }

    /**
     * Runs the main looper with the clock moving on: a wheel animates by handing itself the next
     * frame at once, which a looper that stops the clock while it runs would never get past.
     */
    private static void settle() {
        // Stops after 2000 tasks, when the next task time is zero, which the loop takes as an
        // empty queue, or when the next task lies more than a second ahead; each task run moves
        // the clock 5 ms.
        for (int i = 0; i < 2000 && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0
                && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() < SystemClock.uptimeMillis() + 1000; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            ShadowSystemClock.advanceBy(Duration.ofMillis(5));
        }
    }

    private static void drag(View view, float fromY, float toY) {
        // Down, then four moves 200 ms apart each covering a quarter of the distance, then up at
        // 1000 ms; from 100 to 20 the moves land at 80, 60, 40 and 20.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 200, MotionEvent.ACTION_MOVE, 10, fromY + (toY - fromY) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 10, toY, 0));
        settle();
    }

    private static TextItemProvider numbers(final List<String> bound) {
        return new TextItemProvider() {
            @Override
            public void bindView(View view, int oldItem, int newItem) {
                // Logs each rebinding as "old>new" so the tests can check binds against listener
                // calls.
                bound.add(oldItem + ">" + newItem);
            }

            @Override
            public String getItemText(int position) {
                return "item " + position;
            }
        };
    }

    @Test
    public void aWheelScrollsToAnItemAndTellsItsListeners() {
        final List<String> heard = new ArrayList<String>();
        ScrollTextView wheel = show(new ScrollTextView(activity));
        wheel.setData(numbers(heard), 40f, 5, 10, 3, 0, 9, false);
        wheel.setOnScrollStateListener(new OnScrollStateListener() {
            @Override
            public void onScrollBegin(ScrollTextView scrollText) {
                heard.add("begin");
            }

            @Override
            public void onScrollEnd(ScrollTextView scrollText) {
                heard.add("end");
            }
        });
        wheel.setOnScrollChangedListener((view, from, to) -> heard.add("changed " + from + ">" + to));
        wheel.setOnPageSelectedListener((view, item) -> heard.add("page " + item));
        settle();
        drag(wheel, 100, 20);
        // An 80-pixel upward drag moves the wheel two items on, from 5 to 7.
        assertEquals(7, wheel.getCurrentItem());
        assertEquals("item 7", wheel.dataSet.getItemText(wheel.getCurrentItem()));
        // On each step the provider's bind comes before the change listener, and the page listener
        // fires only after the scroll-end callback, with the final item.
        assertEquals("[begin, 5>6, changed 5>6, 6>7, changed 6>7, end, page 7]", heard.toString());
    }

    @Test
    public void aCyclicWheelWrapsAndABoundedOneStopsAtItsEnds() {
        ScrollTextView cyclic = show(new ScrollTextView(activity));
        cyclic.setData(numbers(new ArrayList<String>()), 40f, 0, 10, 3, 0, 9, true);
        // Dragging down 40 pixels from item 0 of the wrapping wheel goes back past the start to
        // item 9.
        drag(cyclic, 20, 60);
        assertEquals(9, cyclic.getCurrentItem());
        ScrollTextView bounded = show(new ScrollTextView(activity));
        bounded.setData(numbers(new ArrayList<String>()), 40f, 1, 10, 3, 1, 8, false);
        // The bounded wheel does not move past its ends: dragged down from 1 it stays at 1, and
        // set to 8 and dragged up it stays at 8.
        drag(bounded, 20, 100);
        assertEquals(1, bounded.getCurrentItem());
        bounded.setCurrentItem(8, false);
        drag(bounded, 100, 20);
        assertEquals(8, bounded.getCurrentItem());
    }

    @Test
    public void timePickerSetsAndReportsTheTimeIn24And12HoursAndKeepsItInItsSavedState() {
        TimePicker picker = show(new TimePicker(activity));
        // View state is saved and restored per view id, so both pickers get id 7 for the
        // SparseArray entry to match.
        picker.setId(7);
        final List<String> times = new ArrayList<String>();
        picker.setOnTimeChangedListener((view, hour, minute) -> times.add(hour + ":" + minute));
        picker.setTime(14, 35, true);
        assertEquals(14, picker.getCurrentHour());
        assertEquals(14, ((ScrollTextView) picker.findViewById(ViewIds.mc_scroll1)).getCurrentItem());
        // In 12-hour mode the hour wheel shows "2" and the third wheel moves to item 1, while
        // getCurrentHour still reports 14.
        picker.setIs24HourView(false);
        settle();
        ScrollTextView hours = (ScrollTextView) picker.findViewById(ViewIds.mc_scroll1);
        assertEquals("2", hours.dataSet.getItemText(hours.getCurrentItem()));
        assertEquals(1, ((ScrollTextView) picker.findViewById(ViewIds.mc_scroll3)).getCurrentItem());
        assertEquals(14, picker.getCurrentHour());
        times.clear();
        // Dragging the second wheel up 100 pixels should report 14:36; contains allows for further
        // steps, and the hour arrives in 24-hour form.
        drag(picker.findViewById(ViewIds.mc_scroll2), 200, 100);
        assertTrue(times.toString(), times.contains("14:36"));
        SparseArray<Parcelable> state = new SparseArray<Parcelable>();
        picker.saveHierarchyState(state);
        TimePicker restored = show(new TimePicker(activity));
        restored.setId(7);
        restored.setIs24HourView(true);
        restored.restoreHierarchyState(state);
        assertEquals(14, restored.getCurrentHour());
        assertEquals(picker.getCurrentMinute(), restored.getCurrentMinute());
        // its lines run above and below the selected row
        restored.setIsDrawLine(true);
        Canvas canvas = new Canvas(Bitmap.createBitmap(restored.getWidth(), restored.getHeight(), Bitmap.Config.ARGB_8888));
        restored.draw(canvas);
        ScrollTextView restoredHours = (ScrollTextView) restored.findViewById(ViewIds.mc_scroll1);
        int[] wheel = new int[2];
        int[] at = new int[2];
        restoredHours.getLocationInWindow(wheel);
        restored.getLocationInWindow(at);
        // The hour wheel's vertical centre in the picker's own coordinates: its window y minus the
        // picker's window y plus half its height.
        int middle = wheel[1] - at[1] + restoredHours.getHeight() / 2;
        ShadowCanvas drawn = shadowOf(canvas);
        assertEquals(2, drawn.getLinePaintHistoryCount());
        assertTrue(drawn.getDrawnLine(0).startY < middle && middle < drawn.getDrawnLine(1).startY);
    }

    @Test
    public void customTimePickerTakesTheDayDownAcrossAMonthEndKeepsItsTimeAndShowsLunarDates() {
        CustomTimePicker picker = show(new CustomTimePicker(activity));
        // now is the current date, so the month found below and the lunar values later depend on
        // when the test runs.
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        // the first month of 31 days after this one that a month of 30 days follows
        Calendar month = (Calendar) now.clone();
        // Starts one month after now and walks forward to a 31-day month whose zero-based
        // Calendar.MONTH is 2, 4, 7 or 9.
        do {
            month.add(Calendar.MONTH, 1);
        } while (month.getActualMaximum(Calendar.DAY_OF_MONTH) != 31 || !(month.get(Calendar.MONTH) == 2
                || month.get(Calendar.MONTH) == 4 || month.get(Calendar.MONTH) == 7 || month.get(Calendar.MONTH) == 9));
        picker.setDate(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, 31, false);
        settle();
        assertEquals(31, picker.getDay());
        ScrollTextView months = (ScrollTextView) picker.findViewById(ViewIds.mc_scroll_month);
        // One item on is the 30-day month, which getMonth returns one-based as MONTH + 2; day 31
        // is taken down to 30 and the day wheel is cut to 30 items.
        months.setCurrentItem(months.getCurrentItem() + 1, false);
        settle();
        assertEquals(month.get(Calendar.MONTH) + 2, picker.getMonth());
        assertEquals(30, picker.getDay());
        assertEquals(30, ((ScrollTextView) picker.findViewById(ViewIds.mc_scroll_day)).dataSet.getItemCount());
        // the saved state brings the time back too, and the day wheel shows the day restored before layout
        picker.setId(8);
        ((ScrollTextView) picker.findViewById(ViewIds.mc_scroll_hour)).setCurrentItem(9, false);
        ((ScrollTextView) picker.findViewById(ViewIds.mc_scroll_min)).setCurrentItem(42, false);
        SparseArray<Parcelable> state = new SparseArray<Parcelable>();
        picker.saveHierarchyState(state);
        CustomTimePicker restored = new CustomTimePicker(activity);
        restored.setId(8);
        restored.restoreHierarchyState(state);
        show(restored);
        assertEquals("9:42", restored.getHour() + ":" + restored.getMinute());
        // The day wheel's items start at day 1, so day 30 sits at item 29.
        assertEquals(picker.getDay() - 1, ((ScrollTextView) restored.findViewById(ViewIds.mc_scroll_day)).getCurrentItem());

        picker.setLunar(true);
        settle();
        // The test expects the lunar picker's day to equal today's lunar day, lunar[2].
        int[] lunar = LunarCalendar.solarToLunar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        assertEquals(lunar[2], picker.getDay());
        String[] names = activity.getResources().getStringArray(com.meizu.common.R.array.mc_custom_time_picker_lunar_month);
        // Month names are indexed from 0, so lunar month m is names[m - 1]; on failure the message
        // shows the actual text.
        assertTrue(picker.getMonthText(), picker.getMonthText().endsWith(names[lunar[1] - 1]));
    }
}
