/*
 * STAND-IN for the phone maker's fork of RecyclerView (not served by any registry): the members the
 * app calls, under the fork's names, handed on to the support library's RecyclerView.
 */
package flyme.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends android.support.v7.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the fork's adapter. */
    public void setAdapter(aw adapter) {
        setAdapter(adapter.stock);
    }

    /** Adds the divider decoration. */
    public void a(x decoration) {
        addItemDecoration(decoration);
    }
}
