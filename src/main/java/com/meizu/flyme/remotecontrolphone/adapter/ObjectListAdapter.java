/*
 * Base for list adapters that keep their own list of items, use the position as the item id and
 * give a null item for any out-of-range position.
 */
package com.meizu.flyme.remotecontrolphone.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ObjectListAdapter<T> extends BaseAdapter {

    protected List<T> items;


    public ObjectListAdapter() {
        this.items = new ArrayList<>();
    }

    /**
     * Copies the given items into the owned list instead of keeping the caller's list, then
     * notifies the list to redraw; a null argument fails at addAll.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
