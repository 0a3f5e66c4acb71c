/*
 * Click handler for the loading header row: it clears globalSearchDone, reissues every pending
 * directory search through filterSearches and tells the list to redraw.
 */
package com.meizu.common.widget;

import android.view.View;

class LoadingItemListener implements View.OnClickListener {

    final RecipientSuggestionsAdapter adapter;

    LoadingItemListener(RecipientSuggestionsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.globalSearchDone = false;
        adapter.filterSearches();
        adapter.notifyDataSetChanged();
    }
}
