/*
 * ListEntry bound to a RecipientSuggestionsAdapter, built with both ListEntry constructor flags
 * true.
 */
package com.meizu.common.widget;

class DirectoryHolder extends ListEntry {

    final RecipientSuggestionsAdapter adapter;

    public DirectoryHolder(RecipientSuggestionsAdapter adapter) {
        super(true, true);
        this.adapter = adapter;
    }
}
