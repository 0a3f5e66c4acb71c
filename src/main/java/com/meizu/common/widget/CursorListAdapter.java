/*
 * Presents several cursors as one list by laying partitions end to end, each a ListEntry holding
 * its cursor, an optional header row and a cached row count. Every position-based method first
 * calls updateCounts, which rebuilds those counts only after invalidateCounts, then walks the
 * partitions summing counts until the position falls inside one. Inside a partition, offset -1 is
 * the header row, built by newHeaderView and bindHeaderView; other offsets move the cursor and go
 * to the abstract newView and bindView. Each partition change invalidates counts and notifies, and
 * swap, remove and clear close the cursors they drop.
 */
package com.meizu.common.widget;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class CursorListAdapter extends BaseAdapter {

    /**
     * While false, notifyDataSetChanged only records a pending change instead of telling
     * observers.
     */
    private boolean mNotificationsEnabled;
    /**
     * Set when a notification was held back, cleared whenever one is delivered.
     */
    private boolean mNotifyPending;
    private Context mContext;
    /**
     * Only the first mPartitionCount slots are live; the array may be larger.
     */
    private ListEntry[] mPartitions;
    private int mPartitionCount;
    /**
     * Nothing here watches the cursors themselves, so a change in a cursor's row count is only
     * seen after invalidateCounts.
     */
    private boolean mCountsValid;
    /**
     * Sum of all partitions' itemCount, header rows included.
     */
    private int mTotalCount;

    /** An adapter without partitions yet; notifications are on. */
    public CursorListAdapter(Context context) {
        mContext = context;
        mPartitions = new ListEntry[2];
        mNotificationsEnabled = true;
    }

    public ListEntry getPartition(int partition) {
        // Indices at or past mPartitionCount throw even when the array has a slot there.
        if (partition >= mPartitionCount) {
            throw new ArrayIndexOutOfBoundsException(partition);
        } else {
            return mPartitions[partition];
        }
    }

    /**
     * The default null makes getView throw for a header row unless it was handed a view, so
     * adapters with headerEnabled partitions need an override.
     */
    protected View newHeaderView(Context context, int partition, Cursor cursor,
            ViewGroup parent) {
        return null;
    }

    /**
     * Closes the replaced cursor unless it is the same object; with a null cursor the old
     * idColumnIndex stays, and getItemId then returns 0 from its null check.
     */
    public void swapPartitionCursor(int partition, Cursor cursor) {
        Cursor oldCursor = mPartitions[partition].cursor;
        if (oldCursor != cursor) {
            // always close the previous mCursor
            if (oldCursor != null && !oldCursor.isClosed()) {
                oldCursor.close();
            }
            mPartitions[partition].cursor = cursor;
            if (cursor != null) {
                mPartitions[partition].idColumnIndex = cursor.getColumnIndex("_id");
            }
            invalidateCounts();
            notifyDataSetChanged();
        }
    }

    public void addPartition(ListEntry entry) {
        if (mPartitionCount >= mPartitions.length) {
            // Grows by two slots: the third add on a fresh adapter copies two entries into a
            // four-slot array.
            ListEntry[] grown = new ListEntry[mPartitionCount + 2];
            System.arraycopy(mPartitions, 0, grown, 0, mPartitionCount);
            mPartitions = grown;
        }
        mPartitions[mPartitionCount++] = entry;
        invalidateCounts();
        notifyDataSetChanged();
    }

    /**
     * Turning notifications back on delivers a single notification for any number of changes made
     * while off; turning them off sends nothing.
     */
    public void setNotificationsEnabled(boolean enabled) {
        mNotificationsEnabled = enabled;
        if (enabled && mNotifyPending) {
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the adapter-wide position, not the offset within the partition; results must stay
     * below getViewTypeCount, which the default 1 does against the default count of 2.
     */
    protected int getInnerViewType(int partition, int position) {
        return 1;
    }

    protected abstract View newView(Context context, int partition, Cursor cursor, int position, ViewGroup parent);

    /**
     * Only cursors that were still open are closed and nulled; the slots themselves are reused by
     * the next addPartition.
     */
    public void clearPartitions() {
        for (int i = 0; i < mPartitionCount; i++) {
            Cursor cursor = mPartitions[i].cursor;
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                mPartitions[i].cursor = null;
            }
        }

        mPartitionCount = 0;
        invalidateCounts();
        notifyDataSetChanged();
    }

    public void removePartition(int partition) {
        Cursor cursor = mPartitions[partition].cursor;
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        // Shifts later entries down one slot: removing partition 1 of 3 copies slot 2 into slot 1
        // before the count drops to 2.
        System.arraycopy(mPartitions, partition + 1, mPartitions, partition, mPartitionCount - partition - 1);
        mPartitionCount--;
        invalidateCounts();
        notifyDataSetChanged();
    }

    protected abstract void bindView(View view, int partition, Cursor cursor, int position);

    /**
     * getView has already moved the cursor to position, so bindView can read the current row
     * directly; a passed-in view is reused rather than rebuilt.
     */
    protected View getPartitionView(int partition, Cursor cursor, int position, View view, ViewGroup parent) {
        if (view == null) {
            view = newView(mContext, partition, cursor, position, parent);
        }
        bindView(view, partition, cursor, position);
        return view;
    }

    public void addPartition(boolean showHeader, boolean headerEnabled) {
        addPartition(new ListEntry(showHeader, headerEnabled));
    }


    /**
     * Any headerEnabled partition makes this false, because isEnabled reports its header row as
     * disabled; isChildEnabled is not consulted here.
     */
    @Override
    public boolean areAllItemsEnabled() {
        for (int i = 0; i < mPartitionCount; i++) {
            if (mPartitions[i].headerEnabled) {
                return false;
            }
        }

        return true;
    }

    protected void bindHeaderView(View view, int partition, Cursor cursor) {
    }

    public int getPartitionCount() {
        return mPartitionCount;
    }

    protected void invalidateCounts() {
        mCountsValid = false;
    }

    protected boolean isChildEnabled(int partition, int position) {
        return true;
    }

    /**
     * Returns at once while counts are valid; otherwise recomputes each partition's itemCount and
     * the total in one pass.
     */
    protected void updateCounts() {
        if (mCountsValid) {
            return;
        }
        mTotalCount = 0;
        for (int i = 0; i < mPartitionCount; i++) {
            int count = 0;
            Cursor cursor = mPartitions[i].cursor;
            if (cursor != null) {
                count = cursor.getCount();
            }
            // Example: a headerEnabled partition with 3 rows counts 4, an empty one counts 0, or 1
            // when showHeader is set; a null cursor counts as 0 rows.
            if (mPartitions[i].headerEnabled && (count != 0 || mPartitions[i].showHeader)) {
                count++;
            }
            mPartitions[i].itemCount = count;
            mTotalCount += count;
        }

        mCountsValid = true;
    }

    protected View getHeaderView(int partition, Cursor cursor, View view, ViewGroup parent) {
        if (view == null) {
            view = newHeaderView(mContext, partition, cursor, parent);
        }
        bindHeaderView(view, partition, cursor);
        return view;
    }

    public int getInnerViewTypeCount() {
        return 1;
    }

    @Override
    public int getCount() {
        updateCounts();
        return mTotalCount;
    }

    /**
     * Returns the partition's cursor moved to the row, not a copy, so the same object comes back
     * for every row of that partition and the next move changes what it shows; header rows and
     * out-of-range positions give null.
     */
    @Override
    public Object getItem(int position) {
        updateCounts();
        int start = 0;
        for (int i = 0; i < mPartitionCount; i++) {
            int end = mPartitions[i].itemCount + start;
            if (position >= start && position < end) {
                int offset = position - start;
                // A header takes the partition's first position, so with one, position 0 of the
                // partition becomes -1 and position 1 becomes cursor row 0.
                if (mPartitions[i].headerEnabled) {
                    offset--;
                }
                if (offset == -1) {
                    return null;
                }
                Cursor cursor = mPartitions[i].cursor;
                cursor.moveToPosition(offset);
                return cursor;
            }
            start = end;
        }

        return null;
    }

    /**
     * Gives 0 for a header row, a cursor without an _id column, a null or closed cursor, a row the
     * cursor cannot reach, or a position past the end.
     */
    @Override
    public long getItemId(int position) {
        updateCounts();
        int start = 0;
        for (int i = 0; i < mPartitionCount; i++) {
            int end = mPartitions[i].itemCount + start;
            if (position >= start && position < end) {
                int offset = position - start;
                if (mPartitions[i].headerEnabled) {
                    offset--;
                }
                if (offset == -1) {
                    return 0L;
                }
                if (mPartitions[i].idColumnIndex == -1) {
                    return 0L;
                }
                Cursor cursor = mPartitions[i].cursor;
                if (cursor == null || cursor.isClosed() || !cursor.moveToPosition(offset)) {
                    return 0L;
                }
                return cursor.getLong(mPartitions[i].idColumnIndex);
            }
            start = end;
        }

        return 0L;
    }

    @Override
    public int getItemViewType(int position) {
        updateCounts();
        int start = 0;
        for (int i = 0; i < mPartitionCount; i++) {
            int end = mPartitions[i].itemCount + start;
            if (position >= start && position < end) {
                // Header rows return -1, which AdapterView treats as ITEM_VIEW_TYPE_IGNORE, so
                // list views do not recycle them.
                return !mPartitions[i].headerEnabled || position - start != 0 ? getInnerViewType(i, position)
                        : -1;
            }
            start = end;
        }
        throw new ArrayIndexOutOfBoundsException(position);
    }

    /**
     * Example: partitions with itemCount 4 (header on) and 2 (header off); position 5 lands in the
     * second with start 4 and offset 1, so its cursor moves to row 1 and goes to getPartitionView.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        updateCounts();
        int start = 0;
        for (int i = 0; i < mPartitionCount; i++) {
            int end = mPartitions[i].itemCount + start;
            if (position >= start && position < end) {
                int offset = position - start;
                if (mPartitions[i].headerEnabled) {
                    offset--;
                }
                View itemView;
                if (offset == -1) {
                    // The header gets the partition cursor without moving it, wherever it was last
                    // left.
                    itemView = getHeaderView(i, mPartitions[i].cursor, view, parent);
                } else {
                    boolean moved = mPartitions[i].cursor.moveToPosition(offset);
                    // Fails when the cursor now has fewer rows than the cached itemCount assumed.
                    if (!moved) {
                        throw new IllegalStateException("Couldn't move cursor to position " + offset);
                    }
                    itemView = getPartitionView(i, mPartitions[i].cursor, offset, view,
                            parent);
                }
                if (itemView == null) {
                    throw new NullPointerException("View should not be null, partition: " + i + " position: " + offset);
                }
                return itemView;
            }
            start = end;
        }

        throw new ArrayIndexOutOfBoundsException(position);
    }

    @Override
    public int getViewTypeCount() {
        // With the default inner count this gives 2.
        return 1 + getInnerViewTypeCount();
    }

    @Override
    public boolean isEnabled(int position) {
        updateCounts();
        int start = 0;
        for (int i = 0; i < mPartitionCount; i++) {
            int end = mPartitions[i].itemCount + start;
            if (position < start || position >= end) {
                start = end;
            } else {
                int offset = position - start;
                // isChildEnabled gets the offset counted from the partition's first position,
                // header included, so with a header the first cursor row arrives as 1, unlike
                // getView's offset.
                return !mPartitions[i].headerEnabled || offset != 0 ? isChildEnabled(i, offset) : false;
            }
        }

        return false;
    }

    @Override
    public void notifyDataSetChanged() {
        // Observers hear nothing while notifications are off; the pending flag lets
        // setNotificationsEnabled deliver the change later.
        if (mNotificationsEnabled) {
            mNotifyPending = false;
            super.notifyDataSetChanged();
        } else {
            mNotifyPending = true;
        }
    }

}
