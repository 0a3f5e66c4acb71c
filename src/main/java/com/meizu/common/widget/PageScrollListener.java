package com.meizu.common.widget;

/**
 * Told how a sliding page moves: its scroll state (0 open, 1 closed) and its offset.
 */
interface PageScrollListener {
    /**
     * State 0 is open and 1 is closed.
     */
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
