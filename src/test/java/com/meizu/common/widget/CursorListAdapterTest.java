/*
 * Builds a CursorListAdapter over three partitions of in-memory cursors and checks how flat list
 * positions map to header rows and cursor rows, and that removing a partition shrinks the count.
 */
package com.meizu.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Rows of several cursors in one list, each partition with or without its header row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CursorListAdapterTest {
    /**
     * Builds a two-column cursor (_id, name) with ids counting up from firstId, so names(10,
     * "Ann", "Bob") gives rows (10, Ann) and (11, Bob).
     */
    private static MatrixCursor names(long firstId, String... names) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "name"});
        for (int i = 0; i < names.length; i++) {
            cursor.addRow(new Object[]{firstId + i, names[i]});
        }
        return cursor;
    }

    @Test
    public void positionsRunAcrossPartitionsAndTheirHeaders() {
        // Views are plain TextViews; binding writes "partition:name" from the cursor's second
        // column for rows and "header n" for headers, so each view's text shows which row a
        // position reached.
        CursorListAdapter adapter = new CursorListAdapter(RuntimeEnvironment.getApplication()) {
            @Override
            protected View newView(Context context, int partition, Cursor cursor, int position, ViewGroup parent) {
                return new TextView(context);
            }

            @Override
            protected View newHeaderView(Context context, int partition, Cursor cursor, ViewGroup parent) {
                return new TextView(context);
            }

            @Override
            protected void bindView(View view, int partition, Cursor cursor, int position) {
                ((TextView) view).setText(partition + ":" + cursor.getString(1));
            }

            @Override
            protected void bindHeaderView(View view, int partition, Cursor cursor) {
                ((TextView) view).setText("header " + partition);
            }
        };
        adapter.addPartition(true, true);
        adapter.addPartition(false, true);
        adapter.addPartition(false, true);
        adapter.swapPartitionCursor(0, names(10, "Ann", "Bob"));
        adapter.swapPartitionCursor(1, names(20));
        adapter.swapPartitionCursor(2, names(30, "Cid"));
        // partition 1 is empty and shows no header
        assertEquals(5, adapter.getCount());
        // A header row has view type -1, is not enabled and gives no item.
        assertEquals(-1, adapter.getItemViewType(0));
        assertFalse(adapter.isEnabled(0));
        assertNull(adapter.getItem(0));
        assertEquals("header 0", ((TextView) adapter.getView(0, null, null)).getText().toString());
        assertEquals("0:Bob", ((TextView) adapter.getView(2, null, null)).getText().toString());
        // Item ids come from the cursor's _id column, here Bob's 11.
        assertEquals(11L, adapter.getItemId(2));
        assertEquals("header 2", ((TextView) adapter.getView(3, null, null)).getText().toString());
        assertTrue(adapter.isEnabled(4));
        assertEquals("2:Cid", ((TextView) adapter.getView(4, null, null)).getText().toString());
        assertEquals(30L, adapter.getItemId(4));
        // Dropping partition 0 leaves header 2 and Cid, a count of 2.
        adapter.removePartition(0);
        assertEquals(2, adapter.getCount());
    }
}
