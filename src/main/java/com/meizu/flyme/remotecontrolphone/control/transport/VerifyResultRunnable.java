/*
 * Acts on the answer to a sent verify code, and only when the manager's strategy is a
 * DeviceRemoteConnection. verifySession's result picks the branch. A result of 200 reports success
 * and then pushes the APK, reporting either pushed and control ready, or push failed. A result of
 * 408 either asks for a code or reports failure, 400 reports rejection, and any other value
 * reports plain failure. Each branch that reports failure or rejection first clears the selected
 * device's stored verify code.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;

import com.meizu.flyme.remotecontrolphone.callback.ActivateCallback;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

/**
 * Handler verify result.
 */
class VerifyResultRunnable implements Runnable {

    final ControllerImpl manager;
    final String code;

    VerifyResultRunnable(ControllerImpl manager, String code) {
        this.manager = manager;
        this.code = code;
    }

    @Override
    public void run() {
        if (!(manager.strategy instanceof DeviceRemoteConnection)) {
            return;
        }
        // True when the code has any non-digit character; an all-digit code, or an empty one by
        // TextUtils' rule, makes it false.
        boolean validVcode = !TextUtils.isDigitsOnly(code);
        int result = ((DeviceRemoteConnection) manager.strategy).verifySession(code);

        // With a non-digit code, 408 leads to onVerifyCodeRequired; with an all-digit or empty
        // code, it clears the stored code and reports onVerifyFailed.
        if (result == 408) {
            if (validVcode) {
                for (ActivateCallback listener : manager.controlListeners) {
                    listener.onVerifyCodeRequired();
                }
            } else {
                RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice().verifyCode = "";
                for (ActivateCallback listener : manager.controlListeners) {
                    listener.onVerifyFailed();
                }
            }
        } else if (result == 200) {
            for (ActivateCallback listener : manager.controlListeners) {
                listener.onVerifySuccess();
            }
            if (manager.pushApkToMibox()) {
                for (ActivateCallback listener : manager.controlListeners) {
                    listener.onApkPushed();
                }
                for (ActivateCallback listener : manager.controlListeners) {
                    listener.onControlReady();
                }
            } else {
                for (ActivateCallback listener : manager.controlListeners) {
                    listener.onApkPushFailed();
                }
            }
        } else {
            RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice().verifyCode = "";
            if (result == 400) {
                for (ActivateCallback listener : manager.controlListeners) {
                    listener.onVerifyCodeRejected();
                }
            } else {
                for (ActivateCallback listener : manager.controlListeners) {
                    listener.onVerifyFailed();
                }
            }
        }
    }
}
