/*
 * Click handler that closes the feedback screen by finishing the feedback activity.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.view.View;

class FeedBackCloseListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackCloseListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
