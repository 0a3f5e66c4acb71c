/*
 * Turns shell output into a package check result. Output that begins with the package line for
 * com.meizu.flyme.remotecontroltv calls the listener's onStart; any other output, including empty
 * or null output, calls onStop.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;

import com.meizu.flyme.remotecontrolphone.callback.ErrorListener;
import com.meizu.flyme.remotecontrolphone.callback.StateListener;

class PackageCheckCallback implements ErrorListener {

    final ControllerImpl manager;
    final StateListener listener;

    PackageCheckCallback(ControllerImpl manager, StateListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onError(String message) {
        if (!TextUtils.isEmpty(message) && message.startsWith("package:com.meizu.flyme" +
                ".remotecontroltv")) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }
}
