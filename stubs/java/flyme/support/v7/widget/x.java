/*
 * STAND-IN for the phone maker's RecyclerView fork (see RecyclerView here): a divider under each
 * row, its drawable set by a(Drawable), inset by the paddings that a(y) gives per position.
 */
package flyme.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class x extends android.support.v7.widget.RecyclerView.ItemDecoration {
    private Drawable divider;
    private y paddings;

    public x(Context context) {
    }

    public void a(Drawable divider) {
        this.divider = divider;
    }

    public void a(y paddings) {
        this.paddings = paddings;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, android.support.v7.widget.RecyclerView parent,
                               android.support.v7.widget.RecyclerView.State state) {
        outRect.set(0, 0, 0, divider == null ? 0 : divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, android.support.v7.widget.RecyclerView parent,
                       android.support.v7.widget.RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int[] padding = paddings == null ? new int[]{0, 0} : paddings.a(parent.getChildAdapterPosition(child));
            int top = child.getBottom();
            divider.setBounds(parent.getPaddingLeft() + padding[0], top,
                    parent.getWidth() - parent.getPaddingRight() - padding[1], top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
