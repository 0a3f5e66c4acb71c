/*
 * Button listener that cancels whichever dialog delivered the click, which runs that dialog's own
 * cancel handling.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener{
    final DialogOwner owner;

    CancelDialogListener(DialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
