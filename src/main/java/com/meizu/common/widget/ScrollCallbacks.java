/*
 * Hooks a ScrollController calls as a scroll starts, moves, finishes and stops.
 */
package com.meizu.common.widget;

interface ScrollCallbacks {
    void onScrollBy(int offset);
    void onScrollFinished();
    void onScrollStart();
    void onScrollStop();
}
