/*
 * Click handler that closes the connect-help screen by finishing the activity it was constructed
 * with.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.view.View;

class ActivateConnectHelpCloseListener implements View.OnClickListener {
    final ActivateConnectHelpActivity activity;

    ActivateConnectHelpCloseListener(ActivateConnectHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
