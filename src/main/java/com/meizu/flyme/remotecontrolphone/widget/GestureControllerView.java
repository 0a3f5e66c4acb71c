/*
 * Draws a dot-matrix direction indicator on a transparent SurfaceView, where dots of one radius
 * sit on a square lattice and arrows and a ring are built by snapping computed points to it. Sizes
 * and colours come from layout attributes with resource fallbacks, and onMeasure records the
 * centre the arrows are drawn around. surfaceCreated starts a GestureDrawThread, which
 * setTouchPosition and setDirection wake after they update the touch and direction fields.
 * setDirection also posts a runnable 600 ms later on a Handler of the constructing thread.
 */
package com.meizu.flyme.remotecontrolphone.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.util.RemoteKey;

public class GestureControllerView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * One Paint serves all drawing, and drawDotGrid uses whatever colour the caller set last.
     */
    Paint paint = new Paint();
    int dotRadius;
    /**
     * Centre-to-centre pitch: the configured gap plus one diameter, so a 12 px gap with 8 px dots
     * gives 20.
     */
    int dotSpacing;
    int circleRadius;
    int arrowBodyHeight;
    int arrowBodyWidth;
    int arrowHeadHeight;
    int arrowHeadWidth;
    int pointColor;
    int accentColor;
    /**
     * Hold -1 until setTouchPosition stores a position; hasTouch records that it has done so.
     */
    float touchX;
    float touchY;
    // running signal must be true for the first thread
    boolean running = true;
    int centerX;
    int centerY;
    RemoteKey direction = RemoteKey.UNDEFINE;
    GestureDrawThread drawThread;
    private Handler handler = new Handler();
    /**
     * Posted by the first defined setDirection call; later calls replace it with a fresh
     * GestureTimerRunnable.
     */
    private Runnable pendingRunnable = new GestureResetRunnable(this);
    boolean hasTouch;
    boolean directionSet;
    int themeColor;

    /**
     * Reads no attributes and registers no surface callback, so sizes stay 0 and no draw thread is
     * started for this instance.
     */
    public GestureControllerView(Context context) {
        super(context);
    }

    public GestureControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources r = getResources();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GestureControllerView);
        int d = ta.getDimensionPixelSize(R.styleable.GestureControllerView_pointDiameter,
                r.getDimensionPixelSize(R.dimen.point_diameter));
        // The point attribute is a diameter, e.g. 8 px gives a radius of 4.
        dotRadius = d / 2;
        // The diameter is re-derived as dotRadius*2, so an odd attribute such as 9 contributes
        // only 8.
        d = ta.getDimensionPixelSize(R.styleable.GestureControllerView_pointSpace,
                r.getDimensionPixelSize(R.dimen.space_between_points)) + dotRadius * 2;
        dotSpacing = d;
        // The fallbacks mix getDimensionPixelOffset, which truncates, with getDimensionPixelSize,
        // which rounds and keeps a non-zero size at least 1 px.
        d = ta.getDimensionPixelSize(R.styleable.GestureControllerView_circleDiameter,
                r.getDimensionPixelOffset(R.dimen.gesture_controller_circle_diameter));
        circleRadius = d / 2;
        arrowBodyWidth = ta.getDimensionPixelSize(R.styleable.GestureControllerView_arrowBodyWidth,
                r.getDimensionPixelOffset(R.dimen.arrow_rectangle_width));
        arrowBodyHeight = ta.getDimensionPixelSize(R.styleable.GestureControllerView_arrowBodyHeight,
                r.getDimensionPixelOffset(R.dimen.arrow_rectangle_height));
        arrowHeadWidth = ta.getDimensionPixelSize(R.styleable.GestureControllerView_arrowHeadWidth,
                r.getDimensionPixelSize(R.dimen.arrow_triangle_width));
        arrowHeadHeight = ta.getDimensionPixelSize(R.styleable.GestureControllerView_arrowHeadHeight,
                r.getDimensionPixelOffset(R.dimen.arrow_triangle_height));
        pointColor = ta.getColor(R.styleable.GestureControllerView_pointColor,
                r.getColor(R.color.point_color));
        accentColor = ta.getColor(R.styleable.GestureControllerView_accentColor,
                r.getColor(R.color.color_green));
        themeColor = r.getColor(R.color.theme_color);
        touchX = -1;
        touchY = -1;
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        // surfaceCreated and surfaceDestroyed start the draw thread and retire it.
        getHolder().addCallback(this);
    }

    /**
     * Snaps to the nearest lattice point dotRadius + k*dotSpacing, and a remainder of exactly half
     * rounds down. With radius 4 and spacing 20, 37 leaves 13 > 10 and returns 44, while 30 leaves
     * 6 and returns 24. Division truncates toward zero, so 0 returns 4.
     */
    private int translatePositionX(int position) {
        int margin = (position - dotRadius) % dotSpacing;
        position = (position - dotRadius) / dotSpacing * dotSpacing + dotRadius;
        return margin > dotSpacing / 2 ? position + dotSpacing : position; // x axis
    }

    private int translatePositionY(int position) {
        int margin = (position - dotRadius) % dotSpacing;
        position = (position - dotRadius) / dotSpacing * dotSpacing + dotRadius;
        return margin > dotSpacing / 2 ? position + dotSpacing : position; // y axis
    }

    void drawArrow(Canvas canvas) {
        paint.setColor(accentColor);
        switch (this.direction) {
        case UP:
            drawUpArrow(canvas);
            break;
        case DOWN:
            drawDownArrow(canvas);
            break;
        case LEFT:
            drawLeftArrow(canvas);
            break;
        case RIGHT:
            drawRightArrow(canvas);
            break;
        default:
            break;
        }
    }

    /**
     * Scans a square of half-side circleRadius in dotSpacing steps and draws each point that falls
     * in an outer band or an inner disc, snapped to the lattice. The band runs from 4/5 of the
     * radius to half a step past it, and the disc reaches half the radius. With radius 50 the band
     * starts at 40 and the disc ends at 25. The square's edges lie at the radius, so band points
     * outside it are never visited.
     */
    final void drawDotRing(Canvas canvas, int ox, int oy) {
        paint.setColor(accentColor);
        int minX = ox - circleRadius;
        int maxX = ox + circleRadius;
        int minY = oy - circleRadius;
        int maxY = oy + circleRadius;
        for (int x = minX; x <= maxX; x += dotSpacing) {
            for (int y = minY; y <= maxY; y += dotSpacing) {
                double distance = Math.sqrt(Math.pow(x - ox, 2) + Math.pow(y - oy, 2));
                if (distance >= circleRadius * 4 / 5 && distance <= circleRadius + dotSpacing / 2) {
                    canvas.drawCircle(translatePositionX(x), translatePositionY(y), dotRadius, paint);
                }
                if (distance >= 0 && distance <= circleRadius / 2) {
                    canvas.drawCircle(translatePositionX(x), translatePositionY(y), dotRadius, paint);
                }
            }
        }
    }

    /**
     * Draws unsnapped dots from (left, top) with both ends inclusive, so width 60 at spacing 20
     * gives columns at left, +20, +40 and +60.
     */
    final void drawDotGrid(Canvas canvas, int left, int top, int width, int height) {
        for (int x = left; x <= left + width; x += dotSpacing) {
            for (int y = top; y <= top + height; y += dotSpacing) {
                canvas.drawCircle(x, y, dotRadius, paint);
            }
        }
    }

    /**
     * The apex is the snapped bottom of a shape centred on centerY, and each head row upward gains
     * a dot on both sides, giving rows of 1, 3, 5 dots; headHeight 40 at spacing 20 makes three
     * rows. The body grid, bodyWidth wide around ox, spans from headHeight+bodyHeight above the
     * apex down to headHeight above it.
     */
    private void drawDownArrow(Canvas canvas) {
        int ox = translatePositionX(centerX);
        int y = translatePositionY(centerY + arrowHeadHeight / 2 + arrowBodyHeight / 2);
        int margin = 0;
        for (int py = y; py >= y - arrowHeadHeight; py -= dotSpacing) {
            for (int x = ox - margin; x <= ox + margin; x += dotSpacing) {
                canvas.drawCircle(x, py, dotRadius, paint);
            }
            margin += dotSpacing;
        }
        int px = translatePositionX(ox - arrowBodyWidth / 2);
        int py = translatePositionY(y - arrowBodyHeight - arrowHeadHeight);
        drawDotGrid(canvas, px, py, arrowBodyWidth, arrowBodyHeight);
    }

    /**
     * Mirror of drawDownArrow: the apex is at the snapped top, rows widen downward, and the body
     * starts headHeight below the apex.
     */
    private void drawUpArrow(Canvas canvas) {
        int ox = translatePositionX(centerX);
        int y = translatePositionY(centerY - (arrowBodyHeight + arrowHeadHeight) / 2);
        int margin = 0;
        for (int py = y; py <= y + arrowHeadHeight; py += dotSpacing) {
            for (int x = ox - margin; x <= ox + margin; x += dotSpacing) {
                canvas.drawCircle(x, py, dotRadius, paint);
            }
            margin += dotSpacing;
        }
        int px = translatePositionX(ox - arrowBodyWidth / 2);
        int py = translatePositionY(y + arrowHeadHeight);
        this.drawDotGrid(canvas, px, py, arrowBodyWidth, arrowBodyHeight);
    }

    /**
     * The apex is at the snapped left and columns widen rightward. The body lies on its side, so
     * drawDotGrid gets bodyHeight as its width and bodyWidth as its height.
     */
    private void drawLeftArrow(Canvas canvas) {
        int px = translatePositionX(centerX - (arrowHeadHeight + arrowBodyHeight) / 2);
        int oy = translatePositionY(centerY);
        int margin = 0;
        for (int x = px; x <= px + arrowHeadHeight; x += dotSpacing) {
            for (int y = oy - margin; y <= oy + margin; y += dotSpacing) {
                canvas.drawCircle(x, y, dotRadius, paint);
            }
            margin += dotSpacing;
        }
        px = translatePositionX(px + arrowHeadHeight);
        int py = translatePositionY(oy - arrowBodyWidth / 2);
        drawDotGrid(canvas, px, py, arrowBodyHeight, arrowBodyWidth);
    }

    /**
     * Mirror of drawLeftArrow, with the body starting headHeight+bodyHeight to the left of the
     * apex.
     */
    private void drawRightArrow(Canvas canvas) {
        int px = translatePositionX(centerX + arrowBodyHeight / 2 + arrowHeadHeight / 2);
        int oy = translatePositionY(centerY);
        int margin = 0;
        for (int x = px; x >= px - arrowHeadHeight; x -= dotSpacing) {
            for (int y = oy - margin; y <= oy + margin; y += dotSpacing) {
                canvas.drawCircle(x, y, dotRadius, paint);
            }
            margin += dotSpacing;
        }
        px = translatePositionX(px - arrowBodyHeight - arrowHeadHeight);
        int py = translatePositionY(oy - arrowBodyWidth / 2);
        drawDotGrid(canvas, px, py, arrowBodyHeight, arrowBodyWidth);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Reset here because surfaceDestroyed, stopDrawing or a visibility change may have cleared
        // it.
        this.running = true;
        this.drawThread = new GestureDrawThread(this);
        // As a daemon, the thread does not keep the VM from exiting.
        this.drawThread.setDaemon(true);
        this.drawThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The thread is neither interrupted nor joined; dropping the reference only stops later
        // wakeUp calls from reaching it.
        this.running = false;
        this.drawThread = null;
    }

    public void stopDrawing() {
        this.running = false;
    }

    public void setTouchPosition(float x, float y) {
        this.hasTouch = true;
        this.touchX = x;
        this.touchY = y;
        // Without a surface, drawThread is null and the position is only stored.
        if (this.drawThread != null) {
            this.drawThread.wakeUp();
        }
    }

    public void setDirection(RemoteKey direction) {
        this.direction = direction;
        // UNDEFINE only wakes the thread. For a defined direction with no earlier setDirection
        // call, the initial GestureResetRunnable is posted. Otherwise the pending runnable is
        // removed and a new GestureTimerRunnable is posted, so each new direction pushes the 600
        // ms deadline back.
        if (this.direction != RemoteKey.UNDEFINE) {
            if (this.directionSet && null != pendingRunnable) {
                handler.removeCallbacks(pendingRunnable);
                pendingRunnable = new GestureTimerRunnable(this);
            }
            handler.postDelayed(pendingRunnable, 600L);
        }
        if (drawThread != null) {
            this.drawThread.wakeUp();
        }
        this.directionSet = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.centerX = getMeasuredWidth() / 2;
        this.centerY = getMeasuredHeight() / 2;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Becoming visible sets running again but starts no thread; only surfaceCreated does that.
        running = visibility == View.VISIBLE;
    }
}
