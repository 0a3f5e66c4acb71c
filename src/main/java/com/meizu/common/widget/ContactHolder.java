/*
 * ListEntry bound to a RecipientSuggestionsAdapter, built with both ListEntry constructor flags
 * false.
 */
package com.meizu.common.widget;

class ContactHolder extends ListEntry {
    final RecipientSuggestionsAdapter adapter;

    public ContactHolder(RecipientSuggestionsAdapter adapter) {
        super(false, false);
        this.adapter = adapter;
    }

}
