package com.meizu.common.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;

/**
 * The library's progress bar: progress may be set from any thread; off the UI thread the bar
 * refreshes through a posted DelayedProgressUpdate, which it keeps for the next update.
 */
public class ProgressBar extends android.widget.ProgressBar {
    DelayedProgressUpdate refreshProgressRunnable;

    public ProgressBar(Context context) {
        super(context);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the progress, the secondary progress and whether it is indeterminate, from any thread. */
    public synchronized void refreshProgress(int progress, int secondaryProgress, boolean indeterminate) {
        // On the UI thread the bar is changed directly and nothing is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doRefreshProgress(progress, secondaryProgress, indeterminate, true);
            return;
        }
        // The kept runnable is reused. The field is cleared so another call cannot hand out the
        // same instance while it is posted. The synchronized method guards the field.
        DelayedProgressUpdate update = refreshProgressRunnable;
        if (update != null) {
            refreshProgressRunnable = null;
            update.updateProgress(progress, secondaryProgress, indeterminate);
        } else {
            update = new DelayedProgressUpdate(this, progress, secondaryProgress, indeterminate);
        }
        // post runs the update on the UI thread.
        post(update);
    }

    synchronized void doRefreshProgress(int progress, int secondaryProgress, boolean indeterminate, boolean fromUser) {
        // Indeterminate is set before the progress values.
        setIndeterminate(indeterminate);
        setProgress(progress);
        setSecondaryProgress(secondaryProgress);
    }
}
