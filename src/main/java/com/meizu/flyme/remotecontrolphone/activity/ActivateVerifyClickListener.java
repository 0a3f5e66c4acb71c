/*
 * Confirm listener for the verify dialog: it reads the typed code, stores it on the device and
 * routes the device through the remote control so the code is sent.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

/**
 * 连接输入密码时的点击事件监听器
 */
class ActivateVerifyClickListener implements DialogInterface.OnClickListener {
    final ActivateActivity activity;

    ActivateVerifyClickListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A missing input view or empty text sends nothing and leaves the device's code unchanged.
        if (activity.verifyInput != null) {
            String verifyCode = activity.verifyInput.getText().toString();
            if (!TextUtils.isEmpty(verifyCode)) {
                activity.device.verifyCode = verifyCode;
                RemoteManager.INSTANCE.getRemoteControl().routeDeviceCommand(activity.device);
            }
        }
    }
}
