/*
 * Parcelable creator that rebuilds CustomTimePicker.SavedState from a Parcel and allocates arrays
 * of it; the two overridden Creator methods delegate to typed helpers that return the saved-state
 * type.
 */
package com.meizu.common.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class CustomTimePickerStateCreator implements Parcelable.Creator {
    public CustomTimePicker.SavedState createState(Parcel source) {
        return new CustomTimePicker.SavedState(source);
    }

    public CustomTimePicker.SavedState[] newStateArray(int size) {
        return new CustomTimePicker.SavedState[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return this.createState(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newStateArray(size);
    }
}
