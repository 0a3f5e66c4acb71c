/*
 * Runs a contact search limited to one directory: performFiltering trims the constraint and asks
 * the adapter for a cursor, and publishResults hands that cursor and the directory id back to the
 * adapter, then reports the adapter's count. As an android.widget.Filter, the query runs on the
 * filter's worker thread and publishing runs on the UI thread.
 */
package com.meizu.common.widget;

import android.database.Cursor;
import android.text.TextUtils;
import android.widget.Filter;

final class DirectoryFilter extends Filter {

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return null;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String filter = (constraint == null) ? "" : constraint.toString().trim();
        FilterResults filterResults = new FilterResults();
        // A blank or whitespace-only constraint leaves values null, so the adapter receives a null
        // cursor.
        if (!TextUtils.isEmpty(filter)) {
            filterResults.values = adapter.queryContacts(filter, true, directoryId);
        }
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        Cursor cursor = (Cursor) results.values;
        adapter.onSearchResults(constraint, directoryId, cursor);
        results.count = adapter.getCount();
    }

    final RecipientSuggestionsAdapter adapter;
    private final int limit;
    private final long directoryId;

    public DirectoryFilter(RecipientSuggestionsAdapter recipientSuggestionsAdapter, int limit,
            long directoryId) {
        adapter = recipientSuggestionsAdapter;
        this.limit = limit;
        this.directoryId = directoryId;
    }
}
