package com.meizu.common;

/**
 * Array resource ids this package's views read.
 */
public final class ArrayIds {
    public static final int mc_custom_time_picker_lunar_month = R.array.mc_custom_time_picker_lunar_month;

    private ArrayIds() {
    }
}
