/*
 * Callback interface receiving a view and its new focus flag.
 */
package com.meizu.common.widget;

import android.view.View;

public interface ViewFocusListener {

    void onViewFocusChanged(View v, boolean hasFocus);
}
