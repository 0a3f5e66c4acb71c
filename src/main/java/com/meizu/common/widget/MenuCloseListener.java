/*
 * No-argument callback fired when a sliding menu reaches its closed state.
 */
package com.meizu.common.widget;

public interface MenuCloseListener {
    void onClose();
}
