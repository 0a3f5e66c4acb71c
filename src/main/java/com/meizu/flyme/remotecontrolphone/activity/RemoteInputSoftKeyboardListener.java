/*
 * Scan-state listener used for the soft keyboard: start is ignored, and stop logs and finishes the
 * remote input activity, closing the screen whenever onStop is reported.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import com.meizu.flyme.remotecontrolphone.util.Logger;
import com.meizu.flyme.remotecontrolphone.widget.ScanStateListener;

class RemoteInputSoftKeyboardListener implements ScanStateListener {
    final RemoteInputActivity activity;

    RemoteInputSoftKeyboardListener(RemoteInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        Logger.logDebug("WebSocketControlImpl mOnSoftKeyboardListener finish.");
        activity.finish();
    }
}
