package com.meizu.flyme.remotecontrolphone.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The scan's centre point: a filled circle inside a square whose side is twice the radius.
 */
class CenterPointView extends View {
    final ScanView scanView;
    private final Paint pointPaint = new Paint();
    private final int radius;

    CenterPointView(ScanView scanView, Context context, int color, int radius) {
        super(context);
        this.scanView = scanView;
        this.radius = radius;
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(color);
        pointPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centred at (radius, radius) it fills a square of side twice the radius, e.g. radius 6
        // needs 12 pixels.
        canvas.drawCircle(radius, radius, radius, pointPaint);
    }
}
