package com.meizu.common;

/**
 * Attribute sets this package's views read, with the index of each attribute in its set.
 */
public final class StyleableIds {
    public static final int[] MZTheme = R.styleable.MZTheme;
    public static final int MZTheme_mzThemeColor = R.styleable.MZTheme_mzThemeColor;

    private StyleableIds() {
    }
}
