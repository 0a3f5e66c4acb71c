/*
 * Dialog button handler that cancels the dialog it was clicked in, whichever button fired it.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.content.DialogInterface;

class FeedBackCancelListener implements DialogInterface.OnClickListener {
    final FeedBackActivity activity;

    FeedBackCancelListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
