/*
 * Notified when a ScrollTextView begins and ends a scroll.
 */
package com.meizu.common.widget;

public interface OnScrollStateListener {
    void onScrollBegin(ScrollTextView scrollText);
    void onScrollEnd(ScrollTextView scrollText);
}
