/*
 * One suggestion row for the recipients adapter, carrying a contact id, names, label, sort key,
 * display text, address and a directory filter.
 */
package com.meizu.common.widget;

class SuggestionEntry extends ListEntry {

    public SuggestionEntry(RecipientSuggestionsAdapter adapter) {
        super(false, false);
        this.adapter = adapter;
    }

    public long contactId;
    public DirectoryFilter directoryFilter;
    public String displayName;
    public String label;
    public String sortKey;
    public CharSequence displayText;
    public String address;
    final RecipientSuggestionsAdapter adapter;
}
