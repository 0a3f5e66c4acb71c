/*
 * STAND-IN for the phone maker's RecyclerView fork (see RecyclerView here): its default item
 * animator.
 */
package flyme.support.v7.widget;

public class g extends android.support.v7.widget.DefaultItemAnimator {
}
