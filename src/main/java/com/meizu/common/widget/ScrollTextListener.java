/*
 * Applies ScrollController callbacks to a ScrollTextView. It moves the view by each delta, bounds
 * the leftover offset and fires the view's start and finish notifications. On finish it realigns
 * the view to an allowed item or animates the leftover offset.
 */
package com.meizu.common.widget;

class ScrollTextListener implements ScrollCallbacks {
    final ScrollTextView scrollText;

    ScrollTextListener(ScrollTextView scrollText) {
        this.scrollText = scrollText;
    }

    @Override
    public void onScrollStart() {
        scrollText.scrollingPerformed = true;
        scrollText.notifyScrollingStarted();
    }

    @Override
    public void onScrollBy(int offset) {
        scrollText.doScroll(offset);
        int size = scrollText.getHeight();
        // scrollingOffset is clamped to plus or minus the view height, and reaching either bound
        // stops the scroller.
        if (scrollText.scrollingOffset > size) {
            scrollText.scrollingOffset = size;
            scrollText.scrollController.forceStop();
        } else if (scrollText.scrollingOffset < -size) {
            scrollText.scrollingOffset = -size;
            scrollText.scrollController.forceStop();
        }
    }

    @Override
    public void onScrollStop() {
        if (scrollText.scrollingPerformed) {
            scrollText.notifyScrollingFinished();
            scrollText.scrollingPerformed = false;
        }
        scrollText.scrollingOffset = 0;
        scrollText.invalidate();
    }

    @Override
    public void onScrollFinished() {
        // In non-cyclic mode, an item outside paddingStart..paddingEnd is scrolled back; with
        // paddingEnd 9 and current item 12, this scrolls by -3.
        if (!scrollText.cyclic && scrollText.getCurrentItem() < scrollText.dataSet.getPaddingStart()) {
            scrollText.scrollItems(scrollText.dataSet.getPaddingStart() - scrollText.getCurrentItem(), 0);
        } else if (!scrollText.cyclic && scrollText.getCurrentItem() > scrollText.dataSet.getPaddingEnd()) {
            scrollText.scrollItems(scrollText.dataSet.getPaddingEnd() - scrollText.getCurrentItem(), 0);
        } else if (Math.abs(scrollText.scrollingOffset) > 1) {
            scrollText.scrollController.startScroll(scrollText.scrollingOffset, 0);
        }
    }
}
