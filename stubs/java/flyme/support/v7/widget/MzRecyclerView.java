/*
 * STAND-IN for the phone maker's RecyclerView fork (see RecyclerView here): its list view with item
 * clicks.
 */
package flyme.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MzRecyclerView extends RecyclerView {
    public MzRecyclerView(Context context) {
        super(context);
    }

    public MzRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private aj itemClickListener;
    private int selector;

    /** The background each row shows, pressed or not. */
    public void setSelector(int resId) {
        selector = resId;
    }

    public void setOnItemClickListener(aj listener) {
        itemClickListener = listener;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        if (selector != 0) {
            child.setBackgroundResource(selector);
        }
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.a(MzRecyclerView.this, view, getChildAdapterPosition(view), getChildItemId(view));
                }
            }
        });
    }
}
