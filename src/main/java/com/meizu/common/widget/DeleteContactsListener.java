package com.meizu.common.widget;

import android.view.View;

import java.util.ArrayList;

/**
 * Hands the listed recent recipients to the store to delete (its setEntries) and then clears the
 * input; nothing happens without a recent-recipients store.
 */
class DeleteContactsListener implements View.OnClickListener {

    final RecipientSuggestionsAdapter adapter;
    final ArrayList contacts;

    DeleteContactsListener(RecipientSuggestionsAdapter adapter, ArrayList contacts) {
        this.adapter = adapter;
        this.contacts = contacts;
    }

    @Override
    public void onClick(View v) {
        if (adapter.editor.recentRecipients != null) {
            adapter.editor.recentRecipients.setEntries(contacts);

            adapter.editor.inputView.setText("");
        }
    }
}
