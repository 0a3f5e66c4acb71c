/*
 * STAND-IN for the phone maker's RecyclerView fork (see RecyclerView here): its adapter, under the
 * fork's names: a() the item count, b(...) makes a holder, a(holder, position) binds it. It is not
 * the stock adapter itself, whose createViewHolder and bindViewHolder are final and the app's
 * adapters declare methods of those names; it hands on to one.
 */
package flyme.support.v7.widget;

import android.view.ViewGroup;

public abstract class aw {
    final android.support.v7.widget.RecyclerView.Adapter<bv> stock = new android.support.v7.widget.RecyclerView.Adapter<bv>() {
        @Override
        public int getItemCount() {
            return a();
        }

        @Override
        public bv onCreateViewHolder(ViewGroup parent, int viewType) {
            return b(parent, viewType);
        }

        @Override
        public void onBindViewHolder(bv holder, int position) {
            a(holder, position);
        }
    };

    /** The items changed: the list binds them again. */
    public final void refresh() {
        stock.notifyDataSetChanged();
    }

    public abstract int a();

    public abstract bv b(ViewGroup parent, int viewType);

    public abstract void a(bv holder, int position);
}
