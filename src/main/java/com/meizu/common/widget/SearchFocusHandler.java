/*
 * Moves keyboard focus for a SearchEditText on message: code 1 focuses it and shows the soft
 * keyboard, code 2 clears focus and hides the keyboard, and any other code is ignored.
 */
package com.meizu.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

class SearchFocusHandler extends Handler {
    final SearchEditText searchView;

    SearchFocusHandler(SearchEditText searchView) {
        super();
        this.searchView = searchView;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;
            case 1:
                this.searchView.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) this.searchView.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Restarting input before showing makes the input method rebind to this view's
                // current editor state.
                inputMethodManager.restartInput(this.searchView);
                inputMethodManager.showSoftInput(this.searchView, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 2:
                this.searchView.clearFocus();
                ((InputMethodManager) this.searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(this.searchView.getWindowToken(), 0);
                return;
        }
    }
}
