package com.meizu.common;

/**
 * Color resource ids this package's views read.
 */
public final class ColorIds {
    public static final int mc_custom_date_picker_selected_gregorian_color = R.color.mc_custom_date_picker_selected_gregorian_color;

    private ColorIds() {
    }
}
