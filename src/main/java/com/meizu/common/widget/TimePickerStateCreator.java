/*
 * Rebuilds TimePicker.SavedState from a Parcel through its Parcel constructor and makes typed
 * arrays of it, as Parcelable.Creator requires for unparceling.
 */
package com.meizu.common.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for TimePicker.SavedState.
 */
final class TimePickerStateCreator implements Parcelable.Creator<TimePicker.SavedState> {
    @Override
    public TimePicker.SavedState createFromParcel(Parcel source) {
        return new TimePicker.SavedState(source);
    }

    @Override
    public TimePicker.SavedState[] newArray(int size) {
        return new TimePicker.SavedState[size];
    }
}
