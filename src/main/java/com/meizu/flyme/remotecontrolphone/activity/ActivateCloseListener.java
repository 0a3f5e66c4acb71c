/*
 * Click listener that closes the given ActivateActivity by calling finish on it, whatever view was
 * clicked.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.view.View;

/**
 * 返回按钮的点击监听, 关闭当前界面
 */
class ActivateCloseListener implements View.OnClickListener {
    final ActivateActivity activity;

    ActivateCloseListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
