/*
 * STAND-IN for the phone maker's RecyclerView fork (see RecyclerView here): what gives the divider
 * decoration (x) its paddings for a position: {left, right}.
 */
package flyme.support.v7.widget;

public interface y {
    int[] a(int position);
}
