/*
 * STAND-IN for the phone maker's RecyclerView fork (see RecyclerView here): its view holder.
 */
package flyme.support.v7.widget;

import android.view.View;

public class bv extends android.support.v7.widget.RecyclerView.ViewHolder {
    public bv(View itemView) {
        super(itemView);
    }
}
