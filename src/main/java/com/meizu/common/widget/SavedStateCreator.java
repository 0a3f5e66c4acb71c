/*
 * Parcelable creator for SlidingMenu.SavedState: createFromParcel and newArray delegate to typed
 * helpers that build a state from a Parcel or an array of the requested size.
 */
package com.meizu.common.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {

    public SlidingMenu.SavedState createState(Parcel in) {
        return new SlidingMenu.SavedState(in);
    }

    public SlidingMenu.SavedState[] createStateArray(int size) {
        return new SlidingMenu.SavedState[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createState(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createStateArray(size);
    }
}
