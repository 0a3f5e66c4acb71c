/*
 * Notified when a view is hidden or shown.
 */
package com.meizu.common.widget;

import android.view.View;

public interface ViewStateListener {
    void onViewHidden(View v);
    void onViewShown(View v);
}
