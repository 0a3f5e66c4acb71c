/*
 * Second step of the IME chain: reads the output of the ime enable command. Control listeners get
 * onImeFailed unless it mentions now enabled; otherwise the TV soft keyboard is selected through
 * ADB.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;

import com.meizu.flyme.remotecontrolphone.callback.ActivateCallback;
import com.meizu.flyme.remotecontrolphone.callback.ErrorListener;

class ImeEnableCallback implements ErrorListener {

    final ControllerImpl controller;

    ImeEnableCallback(ControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public void onError(String error) {
        // Null or empty output also counts as failure.
        if (TextUtils.isEmpty(error) || !error.contains("now enabled")) {
            for (ActivateCallback activateCallback : this.controller.controlListeners) {
                activateCallback.onImeFailed();
            }
            return;
        }
        this.controller.getAdbControl().runCommand("ime set com.meizu.flyme.remotecontroltv/com.android.inputmethodcommon.softkeyboard.SoftKeyboard", new ImeSelectCallback(this));
    }
}
