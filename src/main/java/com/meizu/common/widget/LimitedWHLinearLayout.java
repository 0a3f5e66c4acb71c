/*
 * Caps the size a LinearLayout reports: it measures normally, and when the measured width or
 * height exceeds its limit it measures again with an exact spec at that limit. Both limits default
 * to Integer.MAX_VALUE, so nothing is capped until a setter is called, and a new limit applies
 * from the next measure pass.
 */
package com.meizu.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose measured width and height are capped by
 * {@link #setMaxWidth(int)} and {@link #setMaxHeight(int)}. It measures
 * normally first and re-measures with exact specs when a limit is exceeded.
 */
public class LimitedWHLinearLayout extends LinearLayout {

    private int maxHeight = Integer.MAX_VALUE;
    private int maxWidth = Integer.MAX_VALUE;

    public LimitedWHLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitedWHLinearLayout(Context context) {
        super(context);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean changed = false;
        // The first, unconstrained pass gives the natural size that the limits are compared
        // against.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        // Example: maxHeight 200 and measured height 350 give an EXACTLY 200 height spec, while
        // the width keeps the parent's original spec.
        if (height > maxHeight) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    maxHeight, View.MeasureSpec.EXACTLY);
            changed = true;
        }

        if (width > maxWidth) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    maxWidth, View.MeasureSpec.EXACTLY);
            changed = true;
        }

        // The second pass runs only when a limit was exceeded, so the children are measured again
        // under the capped spec; otherwise the first result stands.
        if (changed) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setMaxHeight(int height) {
        maxHeight = height;
    }

    public void setMaxWidth(int width) {
        maxWidth = width;
    }
}
