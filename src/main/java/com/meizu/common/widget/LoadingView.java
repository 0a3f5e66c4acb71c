/*
 * Draws a circular loading indicator: a full ring track with an arc whose start and sweep angles
 * are animated. The ObjectAnimator drives the arc through setStartAngle and setSweepAngle, found
 * from the property names "startAngle" and "sweepAngle", and each call redraws. Colors default to
 * the theme color unless attributes override them. The animator is created when the view becomes
 * visible and is cancelled and dropped when it is hidden, from setVisibility and both visibility
 * callbacks, but only while loadingState is 1. The measured size and the arc bounds are both
 * derived from radius and ringWidth.
 */
package com.meizu.common.widget;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.meizu.common.R;

/**
 * Circular loading indicator: a ring track with a rotating arc, colored
 * from the theme color unless overridden by attributes.
 */
@SuppressLint("NewApi")
public class LoadingView extends View {

    private Paint textPaint = null;
    private Paint foregroundPaint = null;
    private Paint backgroundPaint = null;

    private Context context = null;

    /**
     * Null whenever no animation is running, because every hide path cancels it and clears this
     * field.
     */
    private Animator animator = null;

    /**
     * Length of one full animation cycle in milliseconds.
     */
    private final long duration = 1760;

    private RectF arcRect = null;

    private float radius;
    private float ringWidth;
    /**
     * Subtracted from ringWidth for the stroke width; at 0 the stroke equals ringWidth.
     */
    private int ringPadding = 0;
    private int themeColor;
    private int backgroundColor;
    private int foregroundColor;
    /**
     * Goes negative during the animation, so the arc is drawn counterclockwise from startAngle.
     */
    private float sweepAngle;
    private float startAngle;

    /**
     * Value 1 draws and animates the ring; any other value leaves drawing to View and skips all
     * animation handling.
     */
    private int loadingState = 1;
    private float centerX;
    private float centerY;

    public LoadingView(Context context) {
        this(context, null);
    }

    /**
     * The chained constructor already set the stroke widths and bounds from attribute values, so
     * both must be computed again for the radius and ring width given here.
     */
    public LoadingView(Context context, float radius, float ringWidth) {
        this(context, null);
        this.radius = radius;
        this.ringWidth = ringWidth;
        foregroundPaint.setStrokeWidth(ringWidth - ringPadding);
        backgroundPaint.setStrokeWidth(ringWidth - ringPadding);
        computeBounds();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.MeizuCommon_LoadingViewStyle);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // Load text paint and attrs
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Align.CENTER);
        textPaint.setTextSize(36);

        // Get current theme color
        TypedArray theme = this.context.obtainStyledAttributes(R.styleable.MZTheme);
        // Falls back to green when the theme does not define the color.
        themeColor = theme.getInt(R.styleable.MZTheme_mzThemeColor, Color.GREEN);
        theme.recycle();

        // Load all specific attrs
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.LoadingView, defStyleAttr, 0);

        // Get circle parameter from xml
        radius = typedArray.getDimension(R.styleable.LoadingView_mcLoadingRadius, 30.0f);
        // Unset attributes fall back to raw pixel values: 30 for the radius and 4.5 for the ring
        // width.
        ringWidth = typedArray.getDimension(R.styleable.LoadingView_mcRingWidth, 4.5f);

        // Get circle color parameter from xml
        backgroundColor = typedArray.getColor(R.styleable.LoadingView_mcLBackground,
                themeColor);
        // Both colors default to the theme color, so without attributes they are equal and onDraw
        // dims the track.
        foregroundColor = typedArray.getColor(R.styleable.LoadingView_mcLForeground,
                themeColor);

        // Get loading state type
        loadingState = typedArray.getInt(R.styleable.LoadingView_mcLoadingState, 1);

        typedArray.recycle();

        foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        foregroundPaint.setAntiAlias(true);
        foregroundPaint.setColor(foregroundColor);
        foregroundPaint.setStyle(Style.STROKE);
        // Round caps shape only the ends of the moving arc; the full-circle track has no visible
        // ends.
        foregroundPaint.setStrokeCap(Cap.ROUND);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Style.STROKE);

        foregroundPaint.setStrokeWidth(ringWidth - ringPadding);
        backgroundPaint.setStrokeWidth(ringWidth - ringPadding);

        computeBounds();
    }

    /**
     * The center is offset by the view position, the padding, radius and ringWidth, and arcRect is
     * a square with half-side radius + ringWidth / 2, so a centered stroke covers radius to radius
     * + ringWidth. Example: radius 30, ringWidth 4.5, zero position and padding give center (34.5,
     * 34.5) and left edge 2.25, so the stroke spans 0 to 4.5. (ringPadding / 2) is integer
     * division.
     */
    private void computeBounds() {
        centerX = getX() + getPaddingLeft() + radius + ringPadding * 2
                + ringWidth;
        centerY = getY() + getPaddingTop() + radius + ringPadding * 2 + ringWidth;
        arcRect = new RectF();
        arcRect.left = centerX - radius - (ringPadding / 2) - ringWidth / 2;
        arcRect.top = centerY - radius - (ringPadding / 2) - ringWidth / 2;
        arcRect.right = centerX + radius + (ringPadding / 2) + ringWidth / 2;
        arcRect.bottom = centerY + radius + (ringPadding / 2) + ringWidth / 2;
    }

    /**
     * The track is drawn first as a full circle from the top (-90°), so the arc paints over it.
     */
    private void drawRing(Canvas canvas) {
        canvas.drawArc(arcRect, -90, 360, false, backgroundPaint);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, foregroundPaint);
    }

    // Start animation
    private void startAnimation() {

        // Keep only one animator instance; do not restart a running one.
        if (animator != null && animator.isRunning()) {
            return;
        }

        loadingState = 1;
        animator = createAnimator();
        animator.start();
    }

    /**
     * Create animation set for LoadingView
     *
     * @return an endlessly repeating animator of the start and sweep angles
     */
    private Animator createAnimator() {
        // startAngle runs -90 to 330 in the first half and on to 630 in the second; with the
        // linear interpolator the first half turns 420° and the second 300°, so the arc head slows
        // down. Because 630 equals -90 plus 720 and sweepAngle returns from -120 to 0, the end
        // frame matches the start and repeats join without a jump.
        ObjectAnimator circleAngleAnimator = ObjectAnimator
                .ofPropertyValuesHolder(
                    this,
                    PropertyValuesHolder.ofKeyframe(
                        "startAngle",
                        Keyframe.ofFloat(.0f, -90.0f),
                        Keyframe.ofFloat(.5f, 330.0f),
                        Keyframe.ofFloat(1.0f, 630.0f)),
                    PropertyValuesHolder.ofFloat("sweepAngle", 0.0f, -120.0f,
                            0.0f));
        circleAngleAnimator.setDuration(duration);
        circleAngleAnimator.setInterpolator(new LinearInterpolator());
        // Repeats until it is cancelled by one of the hide paths.
        circleAngleAnimator.setRepeatCount(ValueAnimator.INFINITE);

        return circleAngleAnimator;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Example: width 100, radius 30 and ringWidth 4.5 shift by 15.5, placing the center at 50
        // when position and padding are 0; getWidth() / 2 is integer division.
        canvas.translate(getWidth() / 2 - radius - ringWidth, getHeight() / 2
                - radius - ringWidth);

        // Dim the track when foreground and background colors are the same
        if (foregroundColor == backgroundColor) {
            // 26 of 255 alpha keeps a same-colored track faint, so the moving arc stays visible
            // over it.
            backgroundPaint.setAlpha(26);
        }

        if (loadingState == 1) {
            drawRing(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The outer diameter plus one pixel on each side plus padding: radius 30 and ringWidth 4.5
        // give 71. resolveSizeAndState then applies the parent's spec, using its size for EXACTLY
        // and the smaller value for AT_MOST.
        int calWidth = (int) (2 * (radius + ringWidth + 1))
                + getPaddingLeft() + getPaddingRight();
        int calHeight = (int) (2 * (radius + ringWidth + 1))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(
            resolveSizeAndState(calWidth, widthMeasureSpec, 0),
            resolveSizeAndState(calHeight, heightMeasureSpec, 0));
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A hidden view drops its animator so that showing it again builds a fresh one; it starts
        // only if isShown(), meaning it is attached and every ancestor is visible.
        if (1 == loadingState) {
            if (visibility != VISIBLE) {
                if (animator != null) {
                    animator.cancel();
                    animator = null;
                }
            } else {
                if (isShown()) {
                    startAnimation();
                }
            }
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The same handling as onVisibilityChanged, here for the whole window being hidden or
        // shown.
        if (1 == loadingState) {
            if (visibility != VISIBLE) {
                if (animator != null) {
                    animator.cancel();
                    animator = null;
                }
            } else {
                if (isShown()) {
                    startAnimation();
                }
            }
        }
    }

    /**
     * Specify the instant background color of the loading bar.
     * 
     * @param color
     */
    public void setBarBackgroundColor(int color) {
        // The field is kept in step with the paint so the equal-color check in onDraw sees the
        // current colors; postInvalidate allows calls from a non-UI thread.
        if (backgroundPaint != null && backgroundPaint.getColor() != color) {
            backgroundPaint.setColor(color);
            backgroundColor = color;
            postInvalidate();
        }
    }

    /**
     * Specify the instant color of the loading bar.
     * 
     * @param color
     */
    public void setBarColor(int color) {
        // The foreground counterpart of setBarBackgroundColor; an unchanged color causes no
        // redraw.
        if (foregroundPaint != null && foregroundPaint.getColor() != color) {
            foregroundPaint.setColor(color);
            foregroundColor = color;
            postInvalidate();
        }
    }

    /**
     * Called by the animator on each frame through the "startAngle" property name; invalidate
     * schedules the redraw.
     */
    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // A running animator is kept as it is, because startAnimation returns early for one that
        // is already running. Only the ring state animates, as in onVisibilityChanged.
        if (visibility == VISIBLE && 1 == loadingState) {
            startAnimation();
        } else if ((visibility == INVISIBLE || visibility == GONE)
                && null != animator) {
            // Clearing the field makes the next VISIBLE call create a new animator that starts
            // from the first keyframe.
            animator.cancel();
            animator = null;
        }
    }
}
