package com.meizu.common.widget;

import android.util.SparseArray;
import android.view.View;

/**
 * Keeps views keyed by position; each view is handed out at most once.
 */
class ScrapViewCache {

    private SparseArray<View> scrapViews = new SparseArray<View>();

    /**
     * @return View if it's removed from view cache map.
     * @param position The key.
     */
    View takeScrapView(int position) {
        final View scrapView = scrapViews.get(position);
        if (scrapView != null) {
            scrapViews.delete(position);
        }
        return scrapView;
    }

    public void putScrapView(int position, View view) {
        scrapViews.put(position, view);
    }
}
