/*
 * Dialog button handler that opens the system Settings screen through the
 * android.settings.SETTINGS action and then dismisses the dialog, whichever button was pressed.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.content.DialogInterface;
import android.content.Intent;

class FeedBackSettingsDialogListener implements DialogInterface.OnClickListener {
    final FeedBackActivity activity;

    FeedBackSettingsDialogListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent("android.settings.SETTINGS");
        activity.startActivity(intent);
        dialogInterface.dismiss();
    }
}
