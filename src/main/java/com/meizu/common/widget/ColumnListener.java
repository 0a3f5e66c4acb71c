package com.meizu.common.widget;

/**
 * Text and selection of one TimePicker wheel; columns are 1 hour, 2 minute and 3 AM/PM. A
 * selection changes the picker's time and is told to its listener.
 */
class ColumnListener implements TextItemProvider {
    final TimePicker picker;
    final int column;

    ColumnListener(TimePicker picker, int column) {
        this.picker = picker;
        this.column = column;
    }

    @Override
    public void bindView(android.view.View view, int oldItem, int newItem) {
        // Other column numbers leave the picker unchanged and tell no listener.
        switch (column) {
            case 1:
                picker.currentHour = newItem;
                break;
            case 2:
                picker.currentMinute = newItem;
                break;
            case 3:
                // Position 0 is AM and position 1 is PM, matching getItemText.
                picker.isAm = newItem == 0;
                break;
            default:
                return;
        }
        // The listener is told after the field is already updated, once for each selection.
        if (picker.listener != null) {
            picker.listener.onTimeChanged(picker, picker.getCurrentHour(), picker.currentMinute);
        }
    }

    @Override
    public String getItemText(int position) {
        switch (column) {
            case 1:
                // in 12 hour mode position 0 reads 12
                return String.valueOf(picker.is24HourView() || position != 0 ? position : 12);
            case 2:
                // Locale.US keeps ASCII digits, and the minute is zero-padded: 5 reads "05".
                return String.format(java.util.Locale.US, "%02d", position);
            case 3:
                return position == 0 ? picker.amString : picker.pmString;
            default:
                return null;
        }
    }
}
