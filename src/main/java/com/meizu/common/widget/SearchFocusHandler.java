package com.meizu.common.widget;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

/**
 * Message 1 focuses the search field and shows the keyboard; message 2 clears focus and hides it.
 */
class SearchFocusHandler extends Handler {
    final SearchEditText searchView;

    SearchFocusHandler(SearchEditText paramSearchEditText) {
        super();
        this.searchView = paramSearchEditText;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;
            case 1:
                this.searchView.requestFocus();
                InputMethodManager localInputMethodManager1 = (InputMethodManager) this.searchView.getContext()
                        .getSystemService("input_method");
                // Input restarts before the keyboard is shown so it attaches to this field.
                localInputMethodManager1.restartInput(this.searchView);
                localInputMethodManager1.showSoftInput(this.searchView, 1);
                return;
            case 2:
                this.searchView.clearFocus();
                ((InputMethodManager) this.searchView.getContext().getSystemService("input_method"))
                        .hideSoftInputFromWindow(this.searchView.getWindowToken(), 0);
                return;
        }
    }
}
