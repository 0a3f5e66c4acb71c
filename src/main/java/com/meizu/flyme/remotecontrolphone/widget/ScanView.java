/*
 * Builds a scanning animation from child views: a centre dot, three rings and a radar image. Small
 * blips that grow and fade are drawn on the view itself. A constructor reads all sizes and
 * colours, loads the child animations and starts a background task that decodes the radar bitmap.
 * That task sets loaded and, if start() already ran, calls it again. start() adds the children,
 * shows the centre and inner ring at once, then posts runnables that reveal the middle ring, outer
 * ring and radar in turn. onMeasure fixes each child at its diameter, onLayout centres them, and
 * onDraw draws the blips and then advances them.
 */
package com.meizu.flyme.remotecontrolphone.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.meizu.flyme.remotecontrolphone.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class ScanView extends FrameLayout {

    /**
     * Size of the scan area in pixels. onDraw places blip offsets relative to its centre, and the
     * radar bitmap tasks read it.
     */
    final int scanWidth;
    final int scanHeight;
    /**
     * Stroke width for every RingView, also subtracted from each ring's radius when it is drawn.
     */
    final int circleWidth;
    private final int centerPointRadius;
    private final int innerRadius;
    private final int middleRadius;
    private final int outerRadius;
    private final int destPointRadius;
    private final int sweepRadius;
    private final int innerHalfRadius;

    private final int innerRingColor;
    private final int middleRingColor;
    private final int outerRingColor;
    private final int centerPointColor;

    /**
     * Live blips: onDraw draws them, then grows, shrinks and removes them.
     */
    private ArrayList<ScanPoint> points = new ArrayList<ScanPoint>();
    private Paint fillPaint = new Paint();
    private Paint pointPaint = new Paint();
    /**
     * Scales about the scan area's centre by scaledWidth/scanWidth; it is set up at the end of
     * each constructor.
     */
    private Matrix scaleMatrix = new Matrix();
    /**
     * Created on the constructing thread; start() posts the delayed reveal steps on it.
     */
    private Handler handler = new Handler();
    /**
     * Frames drawn since the last blip was added; it is reset to 0 when one is added.
     */
    private int frameCounter;

    private int scaledWidth;
    private int scaledHeight;
    private CenterPointView centerView;
    private RingView innerRing;
    /**
     * Package-visible, like the animations and flags below, so the task and runnable classes can
     * reach them.
     */
    RingView middleRing;
    RingView outerRing;
    View radarView;

    private Animation centerAnim;
    private Animation innerAnim;
    Animation middleAnim;
    Animation outerAnim;
    Animation radarAnim;

    /**
     * Set by the radar bitmap task when decoding ends; start() builds nothing until it is true.
     */
    boolean loaded;
    /**
     * Set by start() on every call, whether or not the views were built, so the bitmap task can
     * replay the call.
     */
    boolean started;
    Bitmap radarBitmap;

    private Random random;
    private Random angleRandom;

    public ScanView(Context context) {
        super(context);
        // A ViewGroup skips onDraw by default; without this the blips would never be drawn.
        setWillNotDraw(false);

        scanWidth = getResources().getDimensionPixelSize(
                R.dimen.scan_view_width);
        scanHeight = getResources().getDimensionPixelSize(
                R.dimen.scan_view_height);
        circleWidth = getResources().getDimensionPixelSize(
                R.dimen.scan_view_circle_width);
        centerPointRadius = getResources().getDimensionPixelSize(
                R.dimen.scan_view_center_point_radius);
        innerRadius = getResources().getDimensionPixelSize(
                R.dimen.scan_view_inner_radius);
        middleRadius = getResources().getDimensionPixelSize(
                R.dimen.scan_view_middle_radius);
        outerRadius = getResources().getDimensionPixelSize(
                R.dimen.scan_view_outer_radius);
        destPointRadius = getResources().getDimensionPixelSize(
                R.dimen.scan_view_dest_point_radius);

        // Blips stay between half the inner radius and this mid-point between the middle and outer
        // rings. For example, middle 100 and outer 140 give 120.
        sweepRadius = middleRadius + (outerRadius - middleRadius) / 2;
        innerHalfRadius = innerRadius / 2;
        innerRingColor = getResources().getColor(
                R.color.color_alpha_4_white);
        middleRingColor = getResources().getColor(
                R.color.color_alpha_6_white);
        outerRingColor = getResources().getColor(
                R.color.color_alpha_10_white);
        centerPointColor = getResources().getColor(
                R.color.scan_view_center_point_color);

        // 73 percent of the scan size; for example, 400 px gives 292.
        scaledWidth = (int) (scanWidth * 73 / 100.0);
        scaledHeight = (int) (scanHeight * 73 / 100.0);

        // The children are created here but are only added to the layout by start().
        centerView = new CenterPointView(this, context, centerPointColor, centerPointRadius);
        innerRing = new RingView(this, context, innerRadius, innerRingColor);
        middleRing = new RingView(this, context, middleRadius, middleRingColor);
        outerRing = new RingView(this, context, outerRadius, outerRingColor);
        radarView = new View(context);

        initPaints();

        // Each loadAnimation call gives a separate Animation, so the four views can start the same
        // resource at different times.
        centerAnim = AnimationUtils.loadAnimation(context, R.anim.scan_center_point_and_circle_anim);
        innerAnim = AnimationUtils.loadAnimation(context, R.anim.scan_center_point_and_circle_anim);
        middleAnim = AnimationUtils.loadAnimation(context, R.anim.scan_center_point_and_circle_anim);
        outerAnim = AnimationUtils.loadAnimation(context, R.anim.scan_center_point_and_circle_anim);
        radarAnim = AnimationUtils.loadAnimation(context, R.anim.scan_img_anim);
        LinearInterpolator interpolator = new LinearInterpolator();
        // A linear interpolator makes the radar animation run at an even pace.
        radarAnim.setInterpolator(interpolator);

        // Decoding runs in a task; a start() call made before it finishes only sets started.
        new RadarBitmapLoadTask(this).execute();

        // The pivot is the centre, so scaling shrinks toward it; with 400 and 292 the factor is
        // 0.73.
        scaleMatrix.postScale((float) scaledWidth / scanWidth, (float) scaledHeight / scanHeight, scanWidth / 2, scanHeight / 2);

        random = new Random();
        // The fixed seed 360 makes this generator give the same sequence on every run.
        angleRandom = new Random(360);
    }

    /**
     * Same setup as the one-argument constructor, except that it runs RadarBitmapDecodeTask
     * instead of RadarBitmapLoadTask.
     */
    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);

        scanWidth = getResources().getDimensionPixelSize(
                R.dimen.scan_view_width);
        scanHeight = getResources().getDimensionPixelSize(
                R.dimen.scan_view_height);
        circleWidth = getResources().getDimensionPixelSize(
                R.dimen.scan_view_circle_width);
        centerPointRadius = getResources().getDimensionPixelSize(
                R.dimen.scan_view_center_point_radius);
        innerRadius = getResources().getDimensionPixelSize(
                R.dimen.scan_view_inner_radius);
        middleRadius = getResources().getDimensionPixelSize(
                R.dimen.scan_view_middle_radius);
        outerRadius = getResources().getDimensionPixelSize(
                R.dimen.scan_view_outer_radius);
        destPointRadius = getResources().getDimensionPixelSize(
                R.dimen.scan_view_dest_point_radius);

        sweepRadius = middleRadius + (outerRadius - middleRadius) / 2;
        innerHalfRadius = innerRadius / 2;
        innerRingColor = getResources().getColor(
                R.color.color_alpha_4_white);
        middleRingColor = getResources().getColor(
                R.color.color_alpha_6_white);
        outerRingColor = getResources().getColor(
                R.color.color_alpha_10_white);
        centerPointColor = getResources().getColor(
                R.color.scan_view_center_point_color);

        scaledWidth = (int) (scanWidth * 73 / 100.0);
        scaledHeight = (int) (scanHeight * 73 / 100.0);

        centerView = new CenterPointView(this, context, centerPointColor, centerPointRadius);
        innerRing = new RingView(this, context, innerRadius, innerRingColor);
        middleRing = new RingView(this, context, middleRadius, middleRingColor);
        outerRing = new RingView(this, context, outerRadius, outerRingColor);
        radarView = new View(context);

        initPaints();

        centerAnim = AnimationUtils.loadAnimation(context, R.anim.scan_center_point_and_circle_anim);
        innerAnim = AnimationUtils.loadAnimation(context, R.anim.scan_center_point_and_circle_anim);
        middleAnim = AnimationUtils.loadAnimation(context, R.anim.scan_center_point_and_circle_anim);
        outerAnim = AnimationUtils.loadAnimation(context, R.anim.scan_center_point_and_circle_anim);
        radarAnim = AnimationUtils.loadAnimation(context, R.anim.scan_img_anim);
        LinearInterpolator interpolator = new LinearInterpolator();
        radarAnim.setInterpolator(interpolator);

        new RadarBitmapDecodeTask(this).execute();

        scaleMatrix.postScale((float) scaledWidth / scanWidth, (float) scaledHeight / scanHeight, scanWidth / 2, scanHeight / 2);

        random = new Random();
        angleRandom = new Random(360);

    }


    private void initPaints() {
        // Alpha 186 of 255, about 73 percent opaque.
        fillPaint.setAlpha(186);
        fillPaint.setAntiAlias(true);

        pointPaint.setColor(getResources().getColor(R.color.app_primary_color));
        pointPaint.setAntiAlias(true);
    }

    /**
     * Picks a blip offset from the view centre using one random value r in [0, 1), which sets both
     * its distance and its angle. Example: innerHalfRadius 30, sweepRadius 120 and r 0.5 give a
     * span of 90, a distance of 45 plus 30 = 75, and an angle of 180. Math.sin and Math.cos take
     * 180 as radians. The blip starts at radius 0, growing.
     */
    private ScanPoint createPoint() {
        float r = random.nextFloat();
        float dist = sweepRadius - innerHalfRadius;
        // For a non-negative span, r * dist is below dist + 1, so the modulo leaves it unchanged
        // and the distance ends in [innerHalfRadius, sweepRadius).
        dist = (r * dist) % (dist + 1);
        dist += innerHalfRadius;
        float angle = r * 360;
        // r * 360 is below 360, so this modulo also changes nothing.
        angle %= 361;
        ScanPoint point = new ScanPoint(this);
        point.x = dist * Math.sin(angle);
        point.y = dist * Math.cos(angle);
        point.radius = 0;
        point.shrinking = false;
        return point;
    }

    public void start() {
        started = true;

        if (loaded) {
            // Clearing first means a repeat call re-adds each child once instead of stacking
            // copies.
            removeAllViews();
            addView(centerView);
            addView(innerRing);
            addView(middleRing);
            addView(outerRing);
            // Added last, so the radar view draws above the rings.
            addView(radarView);

            // Hidden until the posted runnables reveal them.
            middleRing.setVisibility(GONE);
            outerRing.setVisibility(GONE);
            radarView.setVisibility(GONE);

            centerView.setVisibility(VISIBLE);
            centerView.startAnimation(centerAnim);

            innerRing.setVisibility(VISIBLE);
            innerRing.startAnimation(innerAnim);

            // Reveal order after this call: the middle ring at 64 ms, the outer ring at 128 ms and
            // the radar at 304 ms.
            handler.postDelayed(new ShowMiddleRingRunnable(this), 64);
            handler.postDelayed(new ShowOuterRingRunnable(this), 128);
            handler.postDelayed(new ShowRadarRunnable(this), 304);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The field is cleared after recycling, so a second detach skips this block.
        if (radarBitmap != null) {
            if (!radarBitmap.isRecycled()) {
                radarBitmap.recycle();
            }
            radarBitmap = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each blip's offset is added to the scan area's centre, not to the view's measured
        // centre.
        for (ScanPoint point : points) {
            canvas.drawCircle((float) (scanWidth / 2) + (float) point.x, (float) (scanHeight / 2) + (float) point.y, point.radius, pointPaint);
        }
        // An empty list gets one new blip at once instead of waiting for the counter.
        if (points.size() == 0) {
            points.add(createPoint());
        } else {
            // each point grows up to destPointRadius, then shrinks and is removed
            Iterator<ScanPoint> iterator = points.iterator();
            while (iterator.hasNext()) {
                ScanPoint point = iterator.next();
                if (!point.shrinking) {
                    // Grows by destPointRadius/35 per frame. For example, 14/35 = 0.4 px per
                    // frame, so it takes about 35 frames to reach full size and as many to vanish.
                    point.radius += destPointRadius / 35f;
                    if (point.radius >= destPointRadius) {
                        point.shrinking = true;
                    }
                } else {
                    point.radius -= destPointRadius / 35f;
                    if (point.radius <= 0) {
                        iterator.remove();
                    }
                }
            }
            // Post-increment: the test sees the values 0 to 36. While blips are on screen, a new
            // one is added every 37th draw, and then the count restarts.
            if (frameCounter++ > 35) {
                points.add(createPoint());
                frameCounter = 0;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // These widths come from onMeasure below, which sets each child to its exact diameter.
        int centerViewSize = centerView.getMeasuredWidth();
        int innerRingSize = innerRing.getMeasuredWidth();
        int middleRingSize = middleRing.getMeasuredWidth();
        int outerRingSize = outerRing.getMeasuredWidth();
        int radarViewSize = radarView.getMeasuredWidth();
        // Centres each child within this view's own width and height; for example, width 400 and
        // child 280 give left 60 and right 340.
        centerView.layout((right - left - centerViewSize) / 2, (bottom - top - centerViewSize) / 2,
                (right - left + centerViewSize) / 2, (bottom - top + centerViewSize) / 2);
        innerRing.layout((right - left - innerRingSize) / 2, (bottom - top - innerRingSize) / 2,
                (right - left + innerRingSize) / 2, (bottom - top + innerRingSize) / 2);
        middleRing.layout((right - left - middleRingSize) / 2, (bottom - top - middleRingSize) / 2,
                (right - left + middleRingSize) / 2, (bottom - top + middleRingSize) / 2);
        outerRing.layout((right - left - outerRingSize) / 2, (bottom - top - outerRingSize) / 2,
                (right - left + outerRingSize) / 2, (bottom - top + outerRingSize) / 2);
        radarView.layout((right - left - radarViewSize) / 2, (bottom - top - radarViewSize) / 2,
                (right - left + radarViewSize) / 2, (bottom - top + radarViewSize) / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures this view and its children first; the calls below then remeasure each
        // child at exactly twice its radius.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        centerView.measure(MeasureSpec.makeMeasureSpec(centerPointRadius * 2, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(centerPointRadius * 2, MeasureSpec.EXACTLY));
        innerRing.measure(MeasureSpec.makeMeasureSpec(innerRadius * 2, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(innerRadius * 2, MeasureSpec.EXACTLY));
        middleRing.measure(MeasureSpec.makeMeasureSpec(middleRadius * 2, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(middleRadius * 2, MeasureSpec.EXACTLY));
        outerRing.measure(MeasureSpec.makeMeasureSpec(outerRadius * 2, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(outerRadius * 2, MeasureSpec.EXACTLY));
        // The radar view takes the outer ring's diameter, so it covers the whole set of rings.
        radarView.measure(MeasureSpec.makeMeasureSpec(outerRadius * 2, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(outerRadius * 2, MeasureSpec.EXACTLY));
    }

}
