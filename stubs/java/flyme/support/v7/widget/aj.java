/*
 * STAND-IN for the phone maker's RecyclerView fork (see RecyclerView here): the item click listener
 * of MzRecyclerView.
 */
package flyme.support.v7.widget;

import android.view.View;

public interface aj {
    void a(RecyclerView recyclerView, View itemView, int position, long id);
}
