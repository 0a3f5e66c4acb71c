/*
 * Shows month, day, hour and minute wheels inflated from a layout. The hour and minute wheels are
 * set up once in the constructor from the current time; setLunar rebuilds the month and day
 * controllers for today in the chosen calendar. The current* fields hold the chosen values, which
 * the getters return and SavedState copies. On restore, the calendar kind is switched first when
 * it differs, then the date and the hour and minute wheels are set. getDaysInMonth sizes the day
 * wheel, going through LunarCalendar for lunar months.
 */
package com.meizu.common.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meizu.common.DimensionResourceIds;
import com.meizu.common.LayoutIds;
import com.meizu.common.ViewIds;
import com.meizu.common.lunar.LunarCalendar;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Date and time wheels: the month (within the year from today, Gregorian or lunar), the day of
 * that month, the hour and the minute. A month with fewer days takes the selected day down to its
 * last one.
 */
public class CustomTimePicker extends FrameLayout {
    static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new CustomTimePickerStateCreator();
        final int year;
        final int month;
        final int day;
        final int hour;
        final int minute;
        final boolean lunar;

        SavedState(Parcelable superState, CustomTimePicker picker) {
            super(superState);
            year = picker.currentYear;
            month = picker.currentMonth;
            day = picker.currentDay;
            hour = picker.currentHour;
            minute = picker.currentMinute;
            lunar = picker.isLunar;
        }

        /**
         * Reads the values in exactly the order writeToParcel writes them (year, month, day, hour,
         * minute, lunar as an int), so both methods must change together.
         */
        SavedState(Parcel in) {
            super(in);
            year = in.readInt();
            month = in.readInt();
            day = in.readInt();
            hour = in.readInt();
            minute = in.readInt();
            lunar = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(year);
            dest.writeInt(month);
            dest.writeInt(day);
            dest.writeInt(hour);
            dest.writeInt(minute);
            dest.writeInt(lunar ? 1 : 0);
        }
    }

    final Calendar calendar = Calendar.getInstance();
    final Object monthNameLock = new Object();
    String[] monthNames;
    Locale monthNameLocale;
    int monthCount;
    boolean isLunar;
    boolean isLeapMonth;
    /**
     * Three rows are visible per wheel, so visibleItemCount / 2 is 1.
     */
    final int visibleItemCount = 3;
    int currentYear;
    int currentMonth;
    int currentDay;
    int currentHour;
    int currentMinute;
    boolean isAm = true;
    final String amString;
    final String pmString;
    TimePickerWheelController dayColumn;
    private DatePickerColumn monthColumn;
    private final ScrollTextView monthView;
    private final ScrollTextView dayView;

    public CustomTimePicker(Context context) {
        this(context, null);
    }

    public CustomTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // AM/PM strings come from the default locale's DateFormatSymbols: index 0 is AM and index
        // 1 is PM.
        String[] amPm = new DateFormatSymbols().getAmPmStrings();
        amString = amPm[0];
        pmString = amPm[1];
        // Must come before the findViewById calls, because the wheels exist only once the layout
        // is inflated.
        inflate(context, LayoutIds.mc_custom_picker_24hour, this);
        monthView = (ScrollTextView) findViewById(ViewIds.mc_scroll_month);
        dayView = (ScrollTextView) findViewById(ViewIds.mc_scroll_day);
        int itemHeight = getResources().getDimensionPixelSize(DimensionResourceIds.mc_custom_picker_select_item_height);
        // The hour and minute wheels open on the current time; at 14:05 they start on hour item 14
        // and minute item 5.
        calendar.setTimeInMillis(System.currentTimeMillis());
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);
        ((ScrollTextView) findViewById(ViewIds.mc_scroll_hour)).setData(new TimeColumnAdapter(this, 1), itemHeight, currentHour, 24,
                visibleItemCount, 0, 23, true);
        ((ScrollTextView) findViewById(ViewIds.mc_scroll_min)).setData(new TimeColumnAdapter(this, 2), itemHeight, currentMinute, 60,
                visibleItemCount, 0, 59, true);
        // The month and day wheels start out Gregorian, on today's date.
        setLunar(false);
    }

    /**
     * Always true; the hour wheel has 24 items, 0 to 23, with no AM/PM column.
     */
    public boolean is24HourView() {
        return true;
    }

    /** Gregorian or lunar months and days; the date shown stays the same day. */
    public void setLunar(boolean lunar) {
        // Today's date is taken in the target calendar before isLunar changes, as {year, month,
        // day, leap flag}.
        int[] today = todayIn(lunar);
        isLunar = lunar;
        // Each call builds new month and day controllers, replacing the ones from the previous
        // call.
        monthColumn = new DatePickerColumn(this, monthView);
        dayColumn = new TimePickerWheelController(this, dayView);
        // Lunar mode takes its month count from monthCount; Gregorian always has 12.
        int months = lunar ? monthCount : 12;
        int itemHeight = getResources().getDimensionPixelSize(DimensionResourceIds.mc_custom_picker_select_item_height);
        // the month wheel has visibleItemCount / 2 blank rows before and after its months
        monthColumn.setup(monthColumn, itemHeight, visibleItemCount / 2, months, visibleItemCount,
                visibleItemCount / 2, months - visibleItemCount / 2 - 2, false);
        currentYear = today[0];
        currentMonth = today[1];
        currentDay = today[2];
        // Must be set before getDaysInMonth, because the lunar branch reads this field rather than
        // a parameter.
        isLeapMonth = today[3] == 1;
        int days = getDaysInMonth(currentYear, currentMonth, lunar);
        // Items are zero-based days: day 31 of a 31-day month is item 30, in the range 0 to 30.
        dayColumn.setData(new TimeColumnAdapter(this, 5), itemHeight, currentDay - 1, days, visibleItemCount, 0, days - 1, false);
        monthColumn.onValueSelected(currentYear, currentMonth, currentDay, isLeapMonth);
    }

    private int[] todayIn(boolean lunar) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        // Calendar.MONTH is zero-based, hence the + 1. The trailing 0 gives this array the same
        // four-slot shape as solarToLunar's result.
        int[] solar = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), 0};
        return lunar ? LunarCalendar.solarToLunar(solar[0], solar[1], solar[2]) : solar;
    }

    /** Selects a date within the wheels' year: month 1 to 12, leap for a lunar leap month. */
    public void setDate(int year, int month, int day, boolean leap) {
        monthColumn.onValueSelected(year, month, day, leap);
        currentYear = year;
        currentMonth = month;
    }

    public boolean isLunar() {
        return isLunar;
    }

    public int getYear() {
        return currentYear;
    }

    public int getMonth() {
        return currentMonth;
    }

    public int getDay() {
        return currentDay;
    }

    public int getHour() {
        return currentHour;
    }

    public int getMinute() {
        return currentMinute;
    }

    /** The text the month wheel shows for the selected month. */
    public String getMonthText() {
        // The text is read from the month column at the month view's current item.
        return monthColumn.getItemText(monthView.getCurrentItem());
    }

    int getDaysInMonth(int year, int month, boolean lunar) {
        if (lunar) {
            return LunarCalendar.daysInMonth(year, month, isLeapMonth);
        }
        // The month is converted back to zero-based; getActualMaximum gives 29 for February of a
        // leap year and 28 otherwise.
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    String getLunarDayText(int position) {
        // Positions are zero-based, so position 0 reads "1".
        return String.valueOf(position + 1);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), this);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects a state produced by onSaveInstanceState above.
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // setLunar resets the wheels to today, so it runs only when the calendar kind differs, and
        // before setDate.
        if (saved.lunar != isLunar) {
            setLunar(saved.lunar);
        }
        // SavedState holds no leap flag, so the date is restored as a non-leap month.
        setDate(saved.year, saved.month, saved.day, false);
        ((ScrollTextView) findViewById(ViewIds.mc_scroll_hour)).setCurrentItem(saved.hour, false);
        ((ScrollTextView) findViewById(ViewIds.mc_scroll_min)).setCurrentItem(saved.minute, false);
    }
}
