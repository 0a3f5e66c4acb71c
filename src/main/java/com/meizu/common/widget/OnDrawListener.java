package com.meizu.common.widget;

import android.graphics.Canvas;

/**
 * Draws with a float value during drawing.
 */
public abstract interface OnDrawListener {
    public abstract void draw(Canvas paramCanvas, float paramFloat);
}
