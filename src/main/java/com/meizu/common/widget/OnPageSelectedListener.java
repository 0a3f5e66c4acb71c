/*
 * Notified with the ScrollTextView and the position selected in it.
 */
package com.meizu.common.widget;

public interface OnPageSelectedListener {
    void onPageSelected(ScrollTextView scrollText, int position);
}
