/*
 * Runs one accordion step on the help list: it collapses the previously selected item when the
 * selection changed, then toggles the current item if toggleCurrent is set.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meizu.flyme.remotecontrolphone.R;

/**
 * 更新展开内容的布局
 */
class HelpAndFeedBackLayoutUpdater implements Runnable{
    final HelpAndFeedBackActivity activity;

    HelpAndFeedBackLayoutUpdater(HelpAndFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This is a reference comparison. With no earlier selection only the record is updated, so
        // the first tap collapses nothing.
        if (activity.lastSelectedItem != activity.currentSelectedItem) {
            if (activity.lastSelectedItem!=null) {
                ImageView image = (ImageView) activity.lastSelectedItem.findViewById(R.id.pull_icon);
                // lastDescLayout is kept on the activity because the scroll listener reads its
                // height while both animations run.
                activity.lastDescLayout = (LinearLayout) activity.lastSelectedItem.findViewById(R.id.help_des_layout);
                activity.collapseItem(activity.lastDescLayout, image);
            }
            activity.lastSelectedItem = activity.currentSelectedItem;
        }
        if (activity.toggleCurrent) {
            // 更新处理当前选中的问题的布局
            activity.currentDescLayout = (LinearLayout) activity.currentSelectedItem.findViewById(R.id.help_des_layout);
            ImageView image = (ImageView) activity.currentSelectedItem.findViewById(R.id.pull_icon);
            activity.toggleItem(activity.currentDescLayout, image);
        }
    }
}
