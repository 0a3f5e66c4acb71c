/*
 * Starts verification with the device given to it, with control listeners first getting
 * onConnectStart. If the manager is already connected, only the IME timeout is started. Otherwise
 * listeners get onConnecting, and the device's verify code is sent with sendMiboxCommand.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.callback.ActivateCallback;

import java.io.IOException;

/**
 * Send verify code to the TV Set.
 */
class VerifyCodeRunnable implements Runnable {

    final ControllerImpl manager;
    final Device device;

    VerifyCodeRunnable(ControllerImpl manager, Device device) {
        this.manager = manager;
        this.device = device;
    }

    @Override
    public void run() {
        for (ActivateCallback listener : manager.controlListeners) {
            listener.onConnectStart();
        }

        boolean connected = false;
        try {
            // An IOException here counts as not connected, so the code is still sent.
            connected = manager.isConnected();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!connected) {
            for (ActivateCallback listener : manager.controlListeners) {
                listener.onConnecting();
            }

            // With no stored code, the literal string "null" is sent, so a verifyCode of "" or
            // null both send "null".
            if (TextUtils.isEmpty(device.verifyCode)) {
                manager.sendMiboxCommand("null");
            } else {
                manager.sendMiboxCommand(device.verifyCode);
            }
        } else {
            manager.startImeTimeout();
        }
    }
}
