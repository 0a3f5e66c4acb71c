/*
 * Resizes the problem list whenever an item's description grows or shrinks, passing
 * adjustListHeight the height it should account for.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.meizu.flyme.remotecontrolphone.util.OnToggleUpdateListener;

/**
 * 监听listView中item展开/收起的回调
 */
class HelpAndFeedBackScrollListener implements OnToggleUpdateListener {
    final HelpAndFeedBackActivity activity;

    HelpAndFeedBackScrollListener(HelpAndFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggleUpdate(View promoterView) {
        // With current heights of 120 and 80, the list is adjusted by 120; margins are not added
        // on this path.
        if (activity.lastItemAnimator.isRunning() && activity.currentItemAnimator.isRunning()) {// 特殊情况：连续点击两个item时，按较高的展开内容调整列表高度
            int prex = ((LinearLayout.LayoutParams) activity.currentDescLayout.getLayoutParams()).height;
            int currentx = ((LinearLayout.LayoutParams) activity.lastDescLayout.getLayoutParams()).height;
            int delta = prex > currentx ? prex : currentx;
            activity.problemAdapter.adjustListHeight(activity.problemListView, delta);
        } else {
            // Otherwise the animating view's own height plus its top and bottom margins is passed,
            // e.g. 100 + 8 + 8 = 116.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) promoterView.getLayoutParams();
            activity.problemAdapter.adjustListHeight(activity.problemListView, params.height + params.bottomMargin + params.topMargin);
        }
    }
}
