/*
 * Draw callback receiving a canvas and a float value to render with.
 */
package com.meizu.common.widget;

import android.graphics.Canvas;

public interface OnDrawListener {
    void draw(Canvas canvas, float value);
}
