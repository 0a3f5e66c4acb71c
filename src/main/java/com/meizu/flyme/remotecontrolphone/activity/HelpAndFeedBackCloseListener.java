/*
 * Click listener that finishes the HelpAndFeedBackActivity it was built with, regardless of which
 * view was clicked.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.view.View;

/**
 * 返回按钮的点击监听, 关闭当前界面
 */
class HelpAndFeedBackCloseListener implements View.OnClickListener {
    final HelpAndFeedBackActivity activity;

    HelpAndFeedBackCloseListener(HelpAndFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
