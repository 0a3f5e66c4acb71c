/*
 * Dialog listener for the retry button: it clears the device's stored verify code to an empty
 * string before handing control back through onVerifyFailed.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.content.DialogInterface;

/**
 * 当电视端输入的密码错误时，连接时设置为重试的点击事件
 */
class ActivateRetryClickListener implements DialogInterface.OnClickListener {
    final ActivateActivity activity;

    ActivateRetryClickListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.device.verifyCode = "";
        activity.onVerifyFailed();
    }
}
