package com.meizu.flyme.remotecontrolphone.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * This is a custom RelativeLayout used to detect the softkeyboard.
 * In onMeasure, if the previously measured height is greater than the new height spec,
 * we assume that the keyboard is shown; if it is smaller, a delayed check for the
 * dismissed keyboard is posted.
 */
public class ImeListenerLayout extends RelativeLayout {

    private Handler handler = new Handler();
    ScanStateListener keyboardListener;
    private Runnable keyboardCheckRunnable = new ImeHideRunnable(this);
    private boolean activityResumed;

    public ImeListenerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeListenerLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Detection is skipped unless a listener is set and the activity is marked resumed.
        if (keyboardListener != null && activityResumed) {
            // Cancelled each pass, so a burst of growing measures fires only one check, 300 ms
            // after the last.
            handler.removeCallbacks(keyboardCheckRunnable);
            int specSize = View.MeasureSpec.getSize(heightMeasureSpec);
            int measuredHeight = getMeasuredHeight();
            // A zero height means no usable previous or new size, so no keyboard state is
            // inferred.
            if (specSize == 0 || measuredHeight == 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            } else if (measuredHeight > specSize) {
                // The layout shrank below its previous height, which is taken as the keyboard
                // showing.
                keyboardListener.onStart();
            } else if (measuredHeight < specSize) {
                handler.postDelayed(keyboardCheckRunnable, 300L);
            }

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setActivityResumed(boolean resumed) {
        activityResumed = resumed;
    }

    public final void setOnSoftKeyboardListener(ScanStateListener onSoftKeyboardListener) {
        keyboardListener = onSoftKeyboardListener;
    }
}
