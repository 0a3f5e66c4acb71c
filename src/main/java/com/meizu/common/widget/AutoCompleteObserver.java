/*
 * Relays every data-set change notification to the recipient text view by calling its
 * onDataSetChanged; the view is fixed at construction.
 */
package com.meizu.common.widget;

import android.database.DataSetObserver;

class AutoCompleteObserver extends DataSetObserver {
    final RecipientEdit.RecipientAutoCompleteTextView textView;

    AutoCompleteObserver(RecipientEdit.RecipientAutoCompleteTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onChanged() {
        this.textView.onDataSetChanged();
    }
}
