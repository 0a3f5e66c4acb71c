/*
 * No-argument callback fired when a sliding menu reaches its open state.
 */
package com.meizu.common.widget;

public interface MenuOpenListener {
    void onOpen();
}
