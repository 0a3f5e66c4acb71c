package com.meizu.common.widget;

import android.view.ViewTreeObserver;

/**
 * Re-shows the editor's drop-down when the view tree scrolls while it is showing.
 */
class DropDownScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    RecipientEdit editor;

    @Override
    public void onScrollChanged() {
        // Only refreshes while the popup is already showing, so scrolling never opens it.
        if (editor.inputView.isPopupShowing()) {
            editor.inputView.refreshDropDown();
            editor.inputView.showDropDown();
        }
    }
}
