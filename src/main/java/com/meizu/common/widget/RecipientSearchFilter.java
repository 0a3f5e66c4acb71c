/*
 * Searches groups, contacts and, optionally, global search for the typed text, then feeds all
 * three cursors to the adapter. performFiltering runs on the filter's worker thread and packs the
 * cursors into a three-slot array in the fixed order groups, contacts, global. publishResults runs
 * on the UI thread, unpacks them in the same order into updateResults and then reports the
 * adapter's count.
 */
package com.meizu.common.widget;

import android.database.Cursor;
import android.text.TextUtils;
import android.widget.Filter;

final class RecipientSearchFilter extends Filter {

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return null;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        Cursor groupCursor = null;
        // resolvedContacts is emptied before every search, including an empty one.
        adapter.resolvedContacts.clear();
        String filter = (constraint == null) ? "" : constraint.toString().trim();
        FilterResults filterResults = new FilterResults();
        Cursor contactCursor = null;
        Cursor globalSearchCursor = null;
        // A blank constraint leaves all three slots null.
        if (!TextUtils.isEmpty(filter)) {
            groupCursor = adapter.queryGroups(filter);
            contactCursor = adapter.queryContacts(filter, false, -1);
            // Global search runs only when bit 4 of the editor flags is set and the text starts
            // with "@"; for example, flags 5 with "@ann" qualifies.
            if (((adapter.editor.flags & 4) == 4) && filter.startsWith("@")) {
                globalSearchCursor = adapter.queryGlobalSearch(filter, false);
            }

        }
        filterResults.values = new Cursor[] {
                groupCursor, contactCursor, globalSearchCursor
        };
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        if (results.values != null) {
            Cursor[] cursors = (Cursor[]) results.values;
            Cursor groupCursor = cursors[0];
            Cursor contactCursor = cursors[1];
            Cursor searchCursor = cursors[2];
            adapter.updateResults(constraint, groupCursor, contactCursor, searchCursor);
        }
        results.count = adapter.getCount();
    }

    final RecipientSuggestionsAdapter adapter;

    RecipientSearchFilter(RecipientSuggestionsAdapter adapter) {
        this.adapter = adapter;
    }
}
