/*
 * Slides the second child right by the first child's width to reveal the menu under it, or back to
 * 0 to show the content. showMenu, showContent and toggle all go through slide, which sets the
 * open flag, moves the content and passes the fraction, offset and a state number to pageListener.
 * The open flag goes into the saved state and is restored with a slide. onLayout applies the
 * translation again, so an open state set before the children had a width still shows the menu.
 */
package com.meizu.common.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A menu under the content: the first child is the menu, the second the content, which slides
 * right by the menu's width to open it. Opening and closing go to the open, close and state
 * listeners; the open state is kept in the saved state.
 */
public class SlidingMenu extends FrameLayout {
    /**
     * Carries the open flag across a state save, written as the int 1 or 0 after the parent's
     * state.
     */
    static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new SavedStateCreator();
        final boolean open;

        SavedState(Parcelable superState, boolean open) {
            super(superState);
            this.open = open;
        }

        SavedState(Parcel in) {
            super(in);
            // Reads in the order writeToParcel writes: the parent's state first, then the flag,
            // where only 1 counts as open.
            open = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(open ? 1 : 0);
        }
    }

    MenuOpenListener openListener;
    MenuCloseListener closeListener;
    MenuStateListener stateListener;
    /**
     * The constructor points its slidingMenu field at this view so the listener can reach it.
     */
    private final SlidingMenuListener pageListener = new SlidingMenuListener();
    private boolean open;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageListener.slidingMenu = this;
    }

    public void setOnOpenListener(MenuOpenListener listener) {
        openListener = listener;
    }

    public void setOnCloseListener(MenuCloseListener listener) {
        closeListener = listener;
    }

    public void setOnMenuStateListener(MenuStateListener listener) {
        stateListener = listener;
    }

    public boolean isMenuShowing() {
        return open;
    }

    public void showMenu() {
        slide(true);
    }

    public void showContent() {
        slide(false);
    }

    public void toggle() {
        slide(!open);
    }

    /**
     * Example: with a 240 px wide menu, opening translates the content by 240 and reports fraction
     * 1 and state 0, while closing translates by 0 and reports fraction 0 and state 1. A missing
     * menu child gives an offset of 0 even when opening.
     */
    private void slide(boolean toOpen) {
        open = toOpen;
        View menu = getChildAt(0);
        View content = getChildAt(1);
        int offset = toOpen && menu != null ? menu.getWidth() : 0;
        if (content != null) {
            content.setTranslationX(offset);
        }
        pageListener.onPageScrolled(0, toOpen ? 1f : 0f, offset);
        pageListener.onPageScrollStateChanged(toOpen ? 0 : 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // an open state restored before layout slid the content by a width of 0
        if (open && getChildCount() > 1) {
            getChildAt(1).setTranslationX(getChildAt(0).getWidth());
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), open);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state built by onSaveInstanceState here; any other Parcelable type
        // throws ClassCastException.
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // Only a changed flag is slid, so restoring the state already shown makes no pageListener
        // calls.
        if (saved.open != open) {
            slide(saved.open);
        }
    }
}
