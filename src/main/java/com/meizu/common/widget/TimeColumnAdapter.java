/*
 * Adapter for one wheel of a CustomTimePicker, chosen by columnType: 1 hour, 2 minute, 3 AM/PM and
 * 5 day. bindView stores the newly selected item in the picker's matching field, and getItemText
 * formats a position for display. Any other type changes nothing and yields null text.
 */
package com.meizu.common.widget;

import android.view.View;

class TimeColumnAdapter implements TextItemProvider {

    final CustomTimePicker picker;
    int columnType = 0;

    TimeColumnAdapter(CustomTimePicker picker, int columnType) {
        this.picker = picker;
        this.columnType = columnType;
    }

    @Override
    public void bindView(View view, int oldItem, int newItem) {
        switch (this.columnType) {
            case 1:
                picker.currentHour = newItem;
                break;
            case 2:
                picker.currentMinute = newItem;
                break;
            case 3:
                picker.isAm = newItem == 0;
                break;
            case 5:
                // Day items are 0-based, while currentDay is 1-based.
                picker.currentDay = newItem + 1;
                break;
        }
    }

    @Override
    public String getItemText(int position) {
        String result = null;

        switch (this.columnType) {
            case 1:
                // In 12-hour display, position 0 is shown as 12.
                result = picker.is24HourView() ? String.valueOf(position) : String.valueOf((position == 0 ? 12 : position));
                break;
            case 2:
                result = String.valueOf(position);
                break;
            case 3:
                if (position == 0) {
                    // Positions other than 0 and 1 give null.
                    result = picker.amString;
                } else if (position == 1) {
                    result = picker.pmString;
                }
                break;
            case 5:
                result = picker.isLunar ? picker.getLunarDayText(position) : String.valueOf(position + 1);
                break;
        }

        return result;
    }

}
