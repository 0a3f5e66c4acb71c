/*
 * Third step of the IME chain: checks the ime set output for selected and reports onImeFailed when
 * it is absent. On success it reports onImeSelected and, 500 ms later, runs a connect check whose
 * DeviceStateListener continues the chain.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;

import com.meizu.flyme.remotecontrolphone.callback.ActivateCallback;
import com.meizu.flyme.remotecontrolphone.callback.ErrorListener;

class ImeSelectCallback implements ErrorListener {

    final ImeEnableCallback enableCallback;

    ImeSelectCallback(ImeEnableCallback enableCallback) {
        this.enableCallback = enableCallback;
    }

    @Override
    public void onError(String error) {
        if (TextUtils.isEmpty(error) || !error.contains("selected")) {
            for (ActivateCallback activateCallback : this.enableCallback.controller.controlListeners) {
                activateCallback.onImeFailed();
            }
            return;
        }
        for (ActivateCallback activateCallback : this.enableCallback.controller.controlListeners) {
            activateCallback.onImeSelected();
        }
        // The listener reaches the controller through this callback's enable callback.
        this.enableCallback.controller.postDelayedTo(500,new DeviceStateListener(this));
    }
}
