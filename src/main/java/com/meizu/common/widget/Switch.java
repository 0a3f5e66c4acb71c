package com.meizu.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.meizu.common.R;

/**
 * The library's on/off switch: a CompoundButton that a tap toggles, its track showing the state.
 */
public class Switch extends CompoundButton {
    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        // Uses the platform's switch style when no style is given.
        this(context, attrs, android.R.attr.switchStyle);
    }

    public Switch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The track drawable replaces CompoundButton's default button.
        setButtonDrawable(R.drawable.mz_switch_track);
    }
}
