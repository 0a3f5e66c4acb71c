/*
 * Runnable that shows an alert telling the user that feedback submission failed. The alert has a
 * single confirm button, whose listener is built with this task as its dialog owner.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.app.AlertDialog;

import com.meizu.flyme.remotecontrolphone.R;

class FeedBackSubmitFailTask implements Runnable, DialogOwner {
    final FeedBackActivity activity;

    FeedBackSubmitFailTask(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.submit_fail);
        builder.setPositiveButton(R.string.confirm,
                new CancelDialogListener(this));
        builder.create();
        builder.show();
    }
}
