/*
 * Receives sliding-menu state changes and its pixel offset while it slides.
 */
package com.meizu.common.widget;

public interface MenuStateListener {
    void onMenuStateChanged(MenuState state);

    void onOffsetChanged(int offset);
}
