/*
 * STAND-IN for the phone maker's RecyclerView fork (see RecyclerView here): its linear layout
 * manager; a(orientation) sets the orientation (0 horizontal, 1 vertical).
 */
package flyme.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends android.support.v7.widget.LinearLayoutManager {
    public LinearLayoutManager(Context context) {
        super(context);
    }

    public void a(int orientation) {
        setOrientation(orientation);
    }
}
