package com.meizu.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A search field that shows the soft keyboard when it is asked to search and hides it when
 * done, through its handler's messages (after the delay given).
 */
public class SearchEditText extends EditText {
    private final SearchFocusHandler focusHandler = new SearchFocusHandler(this);

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Focuses the field and shows the keyboard. */
    public void showIme(long delayMillis) {
        // The pending hide is dropped, so only the latest of show and hide runs.
        focusHandler.removeMessages(2);
        focusHandler.sendEmptyMessageDelayed(1, delayMillis);
    }

    /** Clears the focus and hides the keyboard. */
    public void hideIme(long delayMillis) {
        // The pending show is dropped, so only the latest of show and hide runs.
        focusHandler.removeMessages(1);
        focusHandler.sendEmptyMessageDelayed(2, delayMillis);
    }
}
