/*
 * Holds one partition's state for CursorListAdapter, which reads and writes these package-private
 * fields directly.
 */
package com.meizu.common.widget;

import android.database.Cursor;

public class ListEntry
{

    Cursor cursor;
    int idColumnIndex;
    int itemCount;
    boolean showHeader;
    boolean headerEnabled;

    public ListEntry(boolean showHeader, boolean headerEnabled) {
        this.showHeader = showHeader;
        this.headerEnabled = headerEnabled;
    }
}
