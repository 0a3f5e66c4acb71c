/*
 * ScanView child that strokes one anti-aliased ring of the given radius and colour, using
 * ScanView's circleWidth as the stroke width.
 */
package com.meizu.flyme.remotecontrolphone.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

class RingView extends View {
    final ScanView scanView;

    private Paint ringPaint;
    private int radius;

    public RingView(ScanView context, Context ctx, int radius, int color) {
        super(ctx);
        scanView = context;
        ringPaint = new Paint();
        this.radius = radius;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(context.circleWidth);
        ringPaint.setColor(color);
        ringPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // ScanView measures this view as a square of side 2*radius, so the centre is (radius,
        // radius). The inset keeps the stroke inside it: radius 100 and width 4 give a circle of
        // 96 whose stroke spans 94 to 98.
        canvas.drawCircle(radius, radius, radius - scanView.circleWidth, ringPaint);
    }

}
