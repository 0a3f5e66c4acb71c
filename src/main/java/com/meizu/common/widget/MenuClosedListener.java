/*
 * No-argument notification that a menu has closed.
 */
package com.meizu.common.widget;

public interface MenuClosedListener {
    void onClosed();
}
