/*
 * No-argument notification that a menu has opened.
 */
package com.meizu.common.widget;

public interface MenuOpenedListener {
    void onOpened();
}
