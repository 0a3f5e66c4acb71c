package com.meizu.common.widget;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Presents several cursor-backed partitions as one flat list, in partition order. Each partition
 * may have a header row ahead of its cursor rows. Change notifications can be held back while
 * disabled.
 */
public abstract class CursorListAdapter extends BaseAdapter {

    private boolean mNotificationsEnabled;
    private boolean mNotifyPending;
    private Context mContext;
    private ListEntry[] mPartitions;
    private int mPartitionCount;
    private boolean mCountsValid;
    private int mTotalCount;

    /** An adapter without partitions yet; notifications are on. */
    public CursorListAdapter(Context context) {
        mContext = context;
        mPartitions = new ListEntry[2];
        mNotificationsEnabled = true;
    }

    /**
     * Only the upper bound is checked here; a negative index fails on the array access itself.
     */
    public ListEntry getPartition(int i) {
        if (i >= mPartitionCount) {
            throw new ArrayIndexOutOfBoundsException(i);
        } else {
            return mPartitions[i];
        }
    }

    /**
     * The default returns null, so getView throws if a header row is shown and this is not
     * overridden.
     */
    protected View newHeaderView(Context context, int partition, Cursor cursor,
            ViewGroup parent) {
        return null;
    }

    public void swapPartitionCursor(int partition, Cursor cursor) {
        // The replaced cursor is closed here, so callers must not use it afterwards. The column
        // index is -1 when the new cursor has no _id column.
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

    public void addPartition(ListEntry listentry) {
        // When the array is full, it is grown to two slots past the current count. Slots at or
        // past mPartitionCount are never read.
        if (mPartitionCount >= mPartitions.length) {
            ListEntry alistentry[] = new ListEntry[mPartitionCount + 2];
            System.arraycopy(mPartitions, 0, alistentry, 0, mPartitionCount);
            mPartitions = alistentry;
        }
        mPartitions[mPartitionCount++] = listentry;
        invalidateCounts();
        notifyDataSetChanged();
    }

    public void setNotificationsEnabled(boolean flag) {
        mNotificationsEnabled = flag;
        // Turning notifications back on sends a single change notification if any were held back.
        if (flag && mNotifyPending) {
            notifyDataSetChanged();
        }
    }

    protected int getInnerViewType(int partition, int position) {
        return 1;
    }

    protected abstract View newView(Context context, int i, Cursor cursor, int j, ViewGroup viewgroup);

    public void clearPartitions() {
        for (int i = 0; i < mPartitionCount; i++) {
            Cursor cursor = mPartitions[i].cursor;
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                // Only cursors that were still open are closed and nulled. Resetting the count
                // hides every entry, whatever state it is in.
                mPartitions[i].cursor = null;
            }
        }

        mPartitionCount = 0;
        invalidateCounts();
        notifyDataSetChanged();
    }

    public void removePartition(int i) {
        Cursor cursor = mPartitions[i].cursor;
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        // Later partitions shift down one slot. The last old slot keeps a stale reference, but it
        // now sits past the count.
        System.arraycopy(mPartitions, i + 1, mPartitions, i, mPartitionCount - i - 1);
        mPartitionCount--;
        invalidateCounts();
        notifyDataSetChanged();
    }

    protected abstract void bindView(View view, int partition, Cursor cursor, int position);

    protected View getPartitionView(int i, Cursor cursor, int j, View view, ViewGroup viewgroup) {
        if (view == null) {
            view = newView(mContext, i, cursor, j, viewgroup);
        }
        bindView(view, i, cursor, j);
        return view;
    }

    public void addPartition(boolean flag, boolean flag1) {
        addPartition(new ListEntry(flag, flag1));
    }


    @Override
    public boolean areAllItemsEnabled() {
        for (int i = 0; i < mPartitionCount; i++) {
            // Returns false if any partition has headers enabled, even one whose header currently
            // takes no position.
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
     * The counts stay cached until invalidateCounts runs. Every change to partitions or cursors
     * must invalidate them, or positions map to stale rows.
     */
    protected void updateCounts() {
        if (mCountsValid) {
            return;
        }
        mTotalCount = 0;
        for (int i = 0; i < mPartitionCount; i++) {
            int j = 0;
            Cursor cursor = mPartitions[i].cursor;
            if (cursor != null) {
                j = cursor.getCount();
            }
            // The header row is counted only if it is enabled and either the cursor has rows or
            // showHeader is set. Example: 3 rows with the header enabled give 4; an empty cursor
            // with showHeader false gives 0, so the partition takes no positions.
            if (mPartitions[i].headerEnabled && (j != 0 || mPartitions[i].showHeader)) {
                j++;
            }
            mPartitions[i].itemCount = j;
            mTotalCount += j;
        }

        mCountsValid = true;
    }

    protected View getHeaderView(int i, Cursor cursor, View view, ViewGroup viewgroup) {
        if (view == null) {
            view = newHeaderView(mContext, i, cursor, viewgroup);
        }
        bindHeaderView(view, i, cursor);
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

    @Override
    public Object getItem(int position) {
        updateCounts();
        int j = 0;
        for (int i = 0; i < mPartitionCount; i++) {
            int k = mPartitions[i].itemCount + j;
            if (position >= j && position < k) {
                // Converts to a partition-local index; with a header, local 0 is the header and
                // becomes -1. Example: counts 4 and 2 with headers, so position 5 is partition 1,
                // row 0.
                int l = position - j;
                if (mPartitions[i].headerEnabled) {
                    l--;
                }
                if (l == -1) {
                    return null;
                }
                Cursor cursor = mPartitions[i].cursor;
                // Returns the partition's own cursor moved to the row, so a later move changes
                // what callers see.
                cursor.moveToPosition(l);
                return cursor;
            }
            j = k;
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        updateCounts();
        int j = 0;
        for (int i = 0; i < mPartitionCount; i++) {
            int k = mPartitions[i].itemCount + j;
            if (position >= j && position < k) {
                int l = position - j;
                if (mPartitions[i].headerEnabled) {
                    l--;
                }
                if (l == -1) {
                    return 0L;
                }
                // The id is 0 for headers, when there is no _id column, when the cursor is closed,
                // or when the move fails.
                if (mPartitions[i].idColumnIndex == -1) {
                    return 0L;
                }
                Cursor cursor = mPartitions[i].cursor;
                if (cursor == null || cursor.isClosed() || !cursor.moveToPosition(l)) {
                    return 0L;
                }
                return cursor.getLong(mPartitions[i].idColumnIndex);
            }
            j = k;
        }

        return 0L;
    }

    @Override
    public int getItemViewType(int position) {
        updateCounts();
        int j = 0;
        for (int i = 0; i < mPartitionCount; i++) {
            int k = mPartitions[i].itemCount + j;
            if (position >= j && position < k) {
                // Header rows report -1, the value of Adapter.IGNORE_ITEM_VIEW_TYPE, so they stay
                // apart from the inner view types.
                return !mPartitions[i].headerEnabled || position - j != 0 ? getInnerViewType(i, position)
                        : -1;
            }
            j = k;
        }
        throw new ArrayIndexOutOfBoundsException(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        updateCounts();
        int j = 0;
        for (int i = 0; i < mPartitionCount; i++) {
            int k = mPartitions[i].itemCount + j;
            if (position >= j && position < k) {
                int l = position - j;
                if (mPartitions[i].headerEnabled) {
                    l--;
                }
                View view1;
                if (l == -1) {
                    view1 = getHeaderView(i, mPartitions[i].cursor, view, viewgroup);
                } else {
                    boolean flag = mPartitions[i].cursor.moveToPosition(l);
                    // Cached counts that disagree with the cursor end here in an exception rather
                    // than a wrong row.
                    if (!flag) {
                        throw new IllegalStateException((new StringBuilder()).append("Couldn't move cursor to position ").append(l).toString());
                    }
                    view1 = getPartitionView(i, mPartitions[i].cursor, l, view,
                            viewgroup);
                }
                if (view1 == null) {
                    throw new NullPointerException((new StringBuilder()).append("View should not be null, partition: ").append(i).append(" position: ").append(l).toString());
                }
                return view1;
            }
            j = k;
        }

        throw new ArrayIndexOutOfBoundsException(position);
    }

    @Override
    public int getViewTypeCount() {
        return 1 + getInnerViewTypeCount();
    }

    @Override
    public boolean isEnabled(int position) {
        updateCounts();
        int j = 0;
        for (int i = 0; i < mPartitionCount; i++) {
            int k = mPartitions[i].itemCount + j;
            if (position < j || position >= k) {
                j = k;
            } else {
                int l = position - j;
                // Header rows are never enabled. Child positions passed on still count the header,
                // unlike getView.
                return !mPartitions[i].headerEnabled || l != 0 ? isChildEnabled(i, l) : false;
            }
        }

        return false;
    }

    @Override
    public void notifyDataSetChanged() {
        // While notifications are disabled, any number of changes collapse into one pending flag.
        if (mNotificationsEnabled) {
            mNotifyPending = false;
            super.notifyDataSetChanged();
        } else {
            mNotifyPending = true;
        }
    }

}
