/*
 * Shows an animated ellipsis: a row made of a blank spacer and two copies of the dot text, whose
 * alpha and horizontal offset are driven by one AnimatorSet. The constructor reads the attributes,
 * creates the child TextViews and only then builds the set, which targets those views.
 * setVisibility(VISIBLE) starts the set and rebuilds it if a stop discarded it; any other
 * visibility, or detaching from the window, stops the set and drops it. The running flag, shared
 * with resumeDotAnimation, lets the set restart only while the animation is meant to run.
 */
package com.meizu.flyme.remotecontrolphone.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.animation.PathInterpolatorCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meizu.flyme.remotecontrolphone.R;

@SuppressWarnings("deprecation")
public class DotView extends LinearLayout {

    /**
     * Every duration is a fraction in thousandths of this period. Each dot's sequence is
     * 83+917+83+160 = 1243 ms, the same as the slides, and the 257 ms hide phase brings one pass
     * to 1500 ms.
     */
    private static final long DOT_PERIOD = 1000;
    // the text view used for holding a space
    private TextView spacer;
    // the dots
    private TextView dotMiddle;
    private TextView dotEnd;
    // the text size
    private int textSize = 14;

    /**
     * Natural width of one space in pixels, measured once at the starting text size; setTextSize
     * does not refresh it.
     */
    private int spacerWidth;
    private String dotText = ".";

    // whether the animation should keep running; checked before restarting it
    private boolean running = false;

    // the animator to animate the dots
    private Animator animator;

    private DotAnimatorListener animatorListener;

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animatorListener = new DotAnimatorListener(this);
        // read the attributes
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DotView, 0, 0);
        final int count = typedArray.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
            // The text size is read as an int and later applied in sp units; 14 is kept when the
            // attribute is absent.
            case R.styleable.DotView_dotTextSize:
                textSize = typedArray.getInt(attr, 14);
                break;

            case R.styleable.DotView_dotText:
                dotText = typedArray.getString(attr);
                break;

            default:
                break;
            }

        }
        typedArray.recycle();
        // fall back to the default dot text
        if (TextUtils.isEmpty(dotText)) {
            dotText = ".";
        }
        // Must come before buildAnimator, whose ObjectAnimators target dotMiddle and dotEnd.
        setupViews(context);
        buildAnimator();
    }

    /**
     * Setup the views and add them to the view.
     * @param context the context for creating the views
     */
    private void setupViews(Context context) {
        setOrientation(HORIZONTAL);
        // set up the texts
        spacer = new TextView(context);
        dotMiddle = new TextView(context);
        dotEnd = new TextView(context);
        spacer.setText(" ");
        dotMiddle.setText(dotText);
        dotEnd.setText(dotText);
        setTextSize(textSize);
        // add the dots
        addView(spacer);
        addView(dotMiddle);
        addView(dotEnd);
        // measure the spacer text view
        spacer.measure(0, 0);
        spacerWidth = spacer.getMeasuredWidth();
    }

    /**
     * Rebuilds a set that a stop discarded, then adds the listener only when the set has none. A
     * set from buildAnimator already carries the listener, so it is not added twice.
     */
    private void startDotAnimation() {
        if (animator == null) {
            buildAnimator();
        }
        running = true;
        if (animator.getListeners() == null || animator.getListeners().isEmpty()) {
            animator.addListener(animatorListener);
        }
        animator.start();
    }

    /**
     * Clearing running first turns resumeDotAnimation into a no-op, and listeners are removed
     * before end() so ending the set sends them no end callback. Nulling the set makes the next
     * start build a fresh one.
     */
    private void stopDotAnimation() {
        running = false;
        if (animator != null && null != animatorListener) {
            animator.removeAllListeners();
        }
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        animator = null;
    }

    /**
     * Build the animator.
     */
    @SuppressWarnings("unchecked")
    private void buildAnimator() {
        // define the curves for the animation
        Interpolator ease50 = PathInterpolatorCompat.create(0.33f, 0.00f, 0.67f, 1.00f);
        // Cubic Bézier control points x1, y1, x2, y2 between the fixed ends (0,0) and (1,1);
        // fade-ins use ease50, fade-outs ease50Reversed and the slides ease20End.
        Interpolator ease50Reversed = PathInterpolatorCompat.create(0.33f, 1.00f, 0.67f, 0.00f);
        Interpolator ease20End = PathInterpolatorCompat.create(0.11f, 0.00f, 0.12f, 1.00f);
        // the middle text
        ObjectAnimator middleTextFadeIn = ObjectAnimator.ofFloat(dotMiddle, ALPHA, 0f, 1f);
        // Long arithmetic multiplies before dividing, so 1000 * 83 / 1000 gives 83 ms.
        middleTextFadeIn.setDuration(DOT_PERIOD * 83 / 1000);
        middleTextFadeIn.setInterpolator(ease50);
        ObjectAnimator middleTextKeep = ObjectAnimator.ofFloat(dotMiddle, ALPHA, 1f, 1f);
        middleTextKeep.setDuration(DOT_PERIOD * 917 / 1000);
        ObjectAnimator middleTextFadeOut = ObjectAnimator.ofFloat(dotMiddle, ALPHA, 1f, 0f);
        middleTextFadeOut.setDuration(DOT_PERIOD * 83 / 1000);
        middleTextFadeOut.setInterpolator(ease50Reversed);
        ObjectAnimator middleTextWait = ObjectAnimator.ofFloat(dotMiddle, ALPHA, 0f, 0f);
        middleTextWait.setDuration(DOT_PERIOD * 160 / 1000);
        AnimatorSet middleTextSequence = new AnimatorSet();
        middleTextSequence.playSequentially(middleTextFadeIn, middleTextKeep, middleTextFadeOut, middleTextWait);

        // the end text
        ObjectAnimator endTextWait = ObjectAnimator.ofFloat(dotEnd, ALPHA, 0f, 0f);
        endTextWait.setDuration(DOT_PERIOD * 160 / 1000);
        ObjectAnimator endTextFadeIn = ObjectAnimator.ofFloat(dotEnd, ALPHA, 0f, 1f);
        endTextFadeIn.setDuration(DOT_PERIOD * 83 / 1000);
        endTextFadeIn.setInterpolator(ease50);
        ObjectAnimator endTextKeep = ObjectAnimator.ofFloat(dotEnd, ALPHA, 1f, 1f);
        endTextKeep.setDuration(DOT_PERIOD * 917 / 1000);
        ObjectAnimator endTextFadeOut = ObjectAnimator.ofFloat(dotEnd, ALPHA, 1f, 0f);
        endTextFadeOut.setDuration(DOT_PERIOD * 83 / 1000);
        endTextFadeOut.setInterpolator(ease50Reversed);
        AnimatorSet endTextSequence = new AnimatorSet();
        endTextSequence.playSequentially(endTextWait, endTextFadeIn, endTextKeep, endTextFadeOut);

        // the slide of the dots
        ObjectAnimator middleSlide = ObjectAnimator.ofFloat(dotMiddle, TRANSLATION_X, -20f, 0f);
        middleSlide.setDuration(DOT_PERIOD * 1243 / 1000);
        middleSlide.setInterpolator(ease20End);
        ObjectAnimator endSlide = ObjectAnimator.ofFloat(dotEnd, TRANSLATION_X, -20f, 0f);
        endSlide.setDuration(DOT_PERIOD * 1243 / 1000);
        endSlide.setInterpolator(ease20End);
        AnimatorSet dotSlide = new AnimatorSet();
        dotSlide.playTogether(middleTextSequence, middleSlide, endTextSequence, endSlide);
        // the hiding part
        ObjectAnimator middleHide = ObjectAnimator.ofFloat(dotMiddle, ALPHA, 0f, 0f);
        middleHide.setDuration(DOT_PERIOD * 257 / 1000);
        ObjectAnimator endHide = ObjectAnimator.ofFloat(dotEnd, ALPHA, 0f, 0f);
        endHide.setDuration(DOT_PERIOD * 257 / 1000);
        AnimatorSet dotHide = new AnimatorSet();
        dotHide.playTogether(middleHide, endHide);
        // final animator set
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(dotSlide, dotHide);
        animatorSet.addListener(animatorListener);
        animator = animatorSet;
    }

    // restarts the animation if it is still meant to run
    final void resumeDotAnimation() {
        // running is true only while animator is non-null, because startDotAnimation builds the
        // set before setting the flag and stopDotAnimation clears the flag before nulling the set.
        if (running) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // After detaching, the set restarts only on a later setVisibility(VISIBLE).
        stopDotAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * Set the text color.
     * @param color the text color
     */
    public void setTextColor(int color) {
        spacer.setTextColor(color);
        dotMiddle.setTextColor(color);
        dotEnd.setTextColor(color);
    }

    /**
     * Set the text size.
     * @param size the text size
     */
    public void setTextSize(int size) {
        spacer.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        dotMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        dotEnd.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    public void setVisibility(int visibility) {
        // Repeated VISIBLE calls each go through startDotAnimation; any other value stops the set
        // before the view's own visibility changes.
        if (visibility == VISIBLE) {
            startDotAnimation();
        } else {
            stopDotAnimation();
        }
        super.setVisibility(visibility);
    }
}
