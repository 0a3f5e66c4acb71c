package com.meizu.flyme.remotecontrolphone.util;

import android.view.View;

/**
 * Told on each step of an item's expand or collapse, with the view whose height changes.
 */
public interface OnToggleUpdateListener {
    /**
     * Called many times during one toggle, so keep the work in it short.
     */
    void onToggleUpdate(View promoterView);
}
