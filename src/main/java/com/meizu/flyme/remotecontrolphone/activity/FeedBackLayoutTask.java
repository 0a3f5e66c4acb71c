/*
 * Sizes the feedback content layout to its measured height, then expands or collapses it, together
 * with the indicator view, according to the activity's isExpand flag.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.widget.LinearLayout;

class FeedBackLayoutTask implements Runnable {
    final FeedBackActivity activity;

    FeedBackLayoutTask(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // measure(0, 0) passes UNSPECIFIED for both dimensions, so the measured height is the
        // content's full natural height.
        activity.contentLayout.measure(0, 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.contentLayout.getLayoutParams();
        layoutParams.height = activity.contentLayout.getMeasuredHeight();
        if (activity.isExpand) {
            activity.expand(activity.contentLayout, activity.indicatorView);
            return;
        }
        activity.collapse(activity.contentLayout, activity.indicatorView);
    }
}
