package com.meizu.common.widget;

/**
 * Told when the time a TimePicker shows changes.
 */
public interface OnTimeChangedListener {
    /**
     * Called after the picker has already taken the new value.
     */
    void onTimeChanged(TimePicker view, int hourOfDay, int minute);
}
