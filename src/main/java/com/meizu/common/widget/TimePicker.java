/*
 * Time-of-day picker that inflates one of two column layouts: hour and minute wheels for 24-hour
 * mode, or hour, minute and AM/PM wheels for 12-hour mode. It keeps the time in currentHour,
 * currentMinute and isAm, and the wheels are fed through ColumnListener objects. setTime pushes
 * the stored time back onto the wheels, and each time setter, the saved-state restore and the
 * format check on window focus go through it. Changing the 24-hour flag discards and re-inflates
 * the columns. When setIsDrawLine enables it, onDraw draws two themed lines above and below the
 * selected hour row.
 */
package com.meizu.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.common.DimensionResourceIds;
import com.meizu.common.LayoutIds;
import com.meizu.common.R;
import com.meizu.common.StringIds;
import com.meizu.common.ViewIds;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * A view for selecting the time of day, in either 24 hour or AM/PM mode.
 */
public class TimePicker extends FrameLayout {

    /**
     * Saved state holding the hour in 24-hour form, as returned by getCurrentHour, and the minute.
     * writeToParcel writes them after the super state in that order, and the Parcel constructor
     * reads them back in the same order.
     */
    static class SavedState extends BaseSavedState {

        /**
         * Creator
         */
        public static final Creator<SavedState> CREATOR = new TimePickerStateCreator();
        final int hour;
        final int minute;

        SavedState(Parcelable superState, int hour, int minute) {
            super(superState);
            this.hour = hour;
            this.minute = minute;
        }

        SavedState(Parcel in) {
            super(in);
            this.hour = in.readInt();
            this.minute = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.hour);
            dest.writeInt(this.minute);
        }
    }

    /**
     * Assigned only by setOnTimeChangedListener within this class.
     */
    OnTimeChangedListener listener;
    /**
     * Wheel value: 0-23 in 24-hour mode and 0-11 in 12-hour mode, where isAm picks the half, so
     * noon is 0 with isAm false.
     */
    int currentHour;
    int currentMinute;
    boolean isAm;
    /**
     * AM and PM labels from the default locale's DateFormatSymbols.
     */
    final String amString;
    final String pmString;

    private LinearLayout columnParent;
    private ScrollTextView hourScroller;
    private ScrollTextView minuteScroller;
    private ScrollTextView ampmScroller;
    private TextView hourLabel;
    private TextView minuteLabel;
    private Boolean is24Hour;

    /**
     * Recomputed from the hour wheel on each draw.
     */
    private int lineTopY;
    private int lineBottomY;
    /**
     * Pixels trimmed from each end of the column parent's width when the lines are drawn.
     */
    private int linePadding;
    private Paint linePaint;

    private boolean drawLine;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.currentHour = 0;
        this.currentMinute = 0;
        this.is24Hour = false;
        this.isAm = true;

        // Starts at the current time and the system format; if reading these throws, it falls back
        // to 12:30 in 24-hour mode.
        Calendar calendar = Calendar.getInstance();
        try {
            this.currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            this.currentMinute = calendar.get(Calendar.MINUTE);
            this.is24Hour = DateFormat.is24HourFormat(context);
        } catch (Exception e) {
            this.currentHour = 12;
            this.currentMinute = 30;
            this.is24Hour = true;
        }

        // Converts to the 12-hour form, so hour 15 becomes 3 with isAm false.
        if (!this.is24Hour && this.currentHour >= 12) {
            this.currentHour -= 12;
            this.isAm = false;
        }

        DateFormatSymbols symbols = new DateFormatSymbols();
        String[] strings = symbols.getAmPmStrings();
        this.amString = strings[0];
        this.pmString = strings[1];

        // The wheels are built here and take their initial values from the fields set above.
        this.updateColumns();

        this.lineTopY = 0;
        this.lineBottomY = 0;
        linePadding = context.getResources().getDimensionPixelSize(
                DimensionResourceIds.mc_custom_time_picker_line_width_padding);
        linePaint = new Paint();
        // The line colour comes from the theme's colour attribute, with a resource colour as the
        // default.
        TypedArray typedArray = context.obtainStyledAttributes(R.styleable.MZTheme);
        int color = typedArray.getInt(R.styleable.MZTheme_mzThemeColor, context.getResources().getColor(
                R.color.mc_custom_date_picker_selected_gregorian_color));
        typedArray.recycle();
        linePaint.setColor(color);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(context.getResources().getDimensionPixelSize(
                DimensionResourceIds.mc_custom_time_picker_line_stroke_width));

        this.drawLine = false;
        // A ViewGroup skips onDraw unless this flag is cleared, and the selection lines are drawn
        // there.
        setWillNotDraw(false);
        columnParent = (LinearLayout) findViewById(ViewIds.mc_column_parent);
    }

    /**
     * Used to update the columns whenever the time format changes.
     */
    private void updateColumns() {

        // Drops the previous mode's layout so only one set of wheels stays attached.
        if (this.getChildCount() > 0) {
            removeAllViews();
        }

        if (this.is24Hour) {
            setup24HourView();
        } else {
            setup12HourView();
        }
        // The line width is read from the layout inflated now.
        columnParent = (LinearLayout) findViewById(ViewIds.mc_column_parent);
        // Re-applies a disabled state to the newly inflated wheels, since setEnabled forwards it
        // to each one.
        if(!isEnabled()){
            setEnabled(false);
        }
    }

    /**
     * Assign the views related to 24 hour mode.
     */
    private void setup24HourView() {
        if (this.is24Hour) {
            inflate(this.getContext(), LayoutIds.mc_time_picker_column_24, this);

            hourLabel = (TextView) findViewById(ViewIds.mc_scroll1_text);
            if (hourLabel != null) {
                hourLabel.setText(StringIds.mc_date_time_hour);
            }
            minuteLabel = (TextView) findViewById(ViewIds.mc_scroll2_text);
            if (minuteLabel != null) {
                minuteLabel.setText(StringIds.mc_date_time_min);
            }

            this.hourScroller = (ScrollTextView) findViewById(ViewIds.mc_scroll1);
            // ColumnListener type 1 is the hour column and type 2 the minute column. The 12-hour
            // layout passes 12 and 11 where this one passes 24 and 23.
            this.hourScroller.setData(new ColumnListener(this, 1), -1.0f, this.currentHour, 24, 3, 0, 23, true);

            this.minuteScroller = (ScrollTextView) findViewById(ViewIds.mc_scroll2);
            this.minuteScroller.setData(new ColumnListener(this, 2), -1.0f, this.currentMinute, 60, 3, 0, 59, true);

            this.ampmScroller = null;
        }
    }

    /**
     * Assign the views related to 12 hour mode.
     */
    private void setup12HourView() {
        if (!this.is24Hour) {
            inflate(this.getContext(), LayoutIds.mc_time_picker_column_12, this);

            hourLabel = (TextView) findViewById(ViewIds.mc_scroll1_text);
            if (hourLabel != null) {
                hourLabel.setText(StringIds.mc_date_time_hour);
            }
            minuteLabel = (TextView) findViewById(ViewIds.mc_scroll2_text);
            if (minuteLabel != null) {
                minuteLabel.setText(StringIds.mc_date_time_min);
            }

            this.hourScroller = (ScrollTextView) findViewById(ViewIds.mc_scroll1);
            this.hourScroller.setData(new ColumnListener(this, 1), -1.0f, this.currentHour, 12, 3, 0, 11, true);

            this.minuteScroller = (ScrollTextView) findViewById(ViewIds.mc_scroll2);
            this.minuteScroller.setData(new ColumnListener(this, 2), -1.0f, this.currentMinute, 60, 3, 0, 59, true);

            this.ampmScroller = (ScrollTextView) findViewById(ViewIds.mc_scroll3);
            // The AM/PM wheel starts at item 0 for AM and 1 for PM, and it is the only wheel set
            // up with false as the last argument.
            this.ampmScroller.setData(new ColumnListener(this, 3), -1.0f, this.isAm ? 0 : 1, 2, 3, 0, 1, false);
            this.ampmScroller.setTextSizes(this.getContext().getResources().getDimension(DimensionResourceIds.mz_picker_selected_ampm_size),this.getContext().getResources().getDimension(DimensionResourceIds.mz_picker_unselected_ampm_size));
        }
    }

    /**
     * Set the time to the given hour and minute.
     *
     * @param hour            absolute hour time
     * @param minute          absolute minute time
     * @param is24HourFormat  is [24 hour] or [12 hour] be set
     */
    public void setTime(int hour, int minute, boolean is24HourFormat) {
        // changed1 and changed2 record which wheels need reselecting. In 12-hour mode the hour may
        // be given as 0-23: isAm is reset first and an hour of 12 or more is reduced, so
        // setTime(15, m, false) stores 3 with isAm false. The change test runs before that
        // reduction.
        boolean changed1 = false;
        boolean changed2 = false;
        if (is24HourFormat) {
            if (this.currentHour != hour) {
                this.currentHour = hour;
                changed1 = true;
            }
        } else {
            this.isAm = true;
            if (this.currentHour != hour) {
                this.currentHour = hour;
                changed1 = true;
            }
            if (this.currentHour >= 12) {
                this.currentHour -= 12;
                this.isAm = false;
            }
        }
        if (this.currentMinute != minute) {
            this.currentMinute = minute;
            changed2 = true;
        }
        // A mode change rebuilds the columns after the fields are updated, so the new wheels start
        // at the new values.
        if (is24HourFormat != this.is24Hour) {
            this.is24Hour = is24HourFormat;
            this.updateColumns();
        }
        if (changed1) {
            this.hourScroller.selectItem(this.currentHour);
        }
        if (changed2) {
            this.minuteScroller.selectItem(this.currentMinute);
        }
        // The AM/PM wheel is reselected on every call when it exists.
        if (this.ampmScroller != null) {
            this.ampmScroller.selectItem(!this.isAm ? 1 : 0);
        }
    }

    /**
     * Whether this picker is using [24 hour] or [12 hour]
     * @return Value is true if this picker is using [24 hour] mode.
     */
    public boolean is24HourView() {
        return this.is24Hour.booleanValue();
    }

    /**
     * Indicate whether in [24 hour] or [12 hour] mode.
     *
     * @param is24HourView The current [24 hour] mode.
     */
    public void setIs24HourView(Boolean is24HourView) {
        // The hour is passed in 24-hour form so switching modes keeps the same time; for example,
        // 3 PM in 12-hour mode becomes hour 15.
        this.setTime(getCurrentHour(), this.currentMinute, is24HourView.booleanValue());
    }

    /**
     * @return The current hour in the range (0-23).
     *  <ul>
     *  <li>[24 hour] mode: [0-23]</li>
     *  <li>[12 hour] mode: [0-11] and corresponding AM/PM </li>
     *  </ul>
     */
    public int getCurrentHour() {
        // Adds 12 for PM in 12-hour mode, so a stored hour of 0 with isAm false reads as 12.
        return this.is24Hour.booleanValue() ? this.currentHour : (this.isAm ? this.currentHour : this.currentHour + 12);
    }

    /**
     * Set the current hour in the range (0-23).
     *
     * @param currentHour The current hour to be set
     */
    public void setCurrentHour(Integer currentHour) {
        // Null and unchanged hours are ignored.
        if (currentHour != null && currentHour.intValue() != this.getCurrentHour()) {
            this.setTime(currentHour.intValue(), this.currentMinute, this.is24Hour.booleanValue());
        }
    }

    /**
     * @return The current minute value
     */
    public Integer getCurrentMinute() {
        return Integer.valueOf(this.currentMinute);
    }

    /**
     * Set the current minute in the range (0-59).
     *
     * @param currentMinute The current minute to be set.
     */
    public void setCurrentMinute(Integer currentMinute) {
        this.setTime(this.getCurrentHour(), currentMinute.intValue(), this.is24Hour.booleanValue());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.drawLine) {
            // The lines span the column parent's width less linePadding at each end, centred in
            // this view. For example, parent width 1080, column width 900 and padding 50 give a
            // line from x 140 to 940.
            int columnParentWidth = columnParent.getWidth() - 2 * linePadding;
            int parentWidth = getWidth();
            int lineStartX = (parentWidth - columnParentWidth) / 2;
            int lineEndX = lineStartX + columnParentWidth;
            // The lines run above and below the selected row, as the hour wheel shows it.
            int rowTop = hourScroller.getSelectedRowTop();
            Rect row = new Rect(0, rowTop, 0, rowTop + hourScroller.getItemHeight());
            // Maps the row from the hour wheel's coordinates into this view's, so the lines follow
            // the wheel wherever the layout places it.
            offsetDescendantRectToMyCoords(hourScroller, row);
            lineTopY = row.top;
            lineBottomY = row.bottom;

            canvas.drawLine(lineStartX, lineTopY, lineEndX, lineTopY, linePaint);
            canvas.drawLine(lineStartX, lineBottomY, lineEndX, lineBottomY, linePaint);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The saved hour is in 24-hour form, and setTime reduces it again when the picker is in
        // 12-hour mode.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.setTime(savedState.hour, savedState.minute, this.is24Hour.booleanValue());
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, this.getCurrentHour(), this.currentMinute);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Re-reads the system 24-hour setting each time the window regains focus and switches
        // modes only when it differs. If the read throws, the current mode is kept.
        if (hasWindowFocus) {
            boolean is24Hour = this.is24Hour;
            try {
                is24Hour = DateFormat.is24HourFormat(this.getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (is24Hour != this.is24Hour) {
                this.setIs24HourView(Boolean.valueOf(is24Hour));
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Forwards the state to each wheel that exists in the current mode.
        super.setEnabled(enabled);
        this.minuteScroller.setEnabled(enabled);
        this.hourScroller.setEnabled(enabled);
        if (this.ampmScroller != null) {
            this.ampmScroller.setEnabled(enabled);
        }
    }

    /**
     * Register a callback to be invoked when the time is changed.
     *
     * @param onTimeChangedListener
     *            The callback to be invoked.
     */
    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        this.listener = onTimeChangedListener;
    }

    public void setIsDrawLine(boolean isDrawLine) {
        // Only sets the flag, so the lines appear or disappear on the next draw.
        this.drawLine = isDrawLine;
    }
}
