/*
 * Holds the item count and the first and last positions (paddingStart, paddingEnd) that a
 * non-cyclic ScrollTextView settles within, and fetches item text from the view's itemProvider.
 */
package com.meizu.common.widget;

class ScrollDataSet {
    final ScrollTextView scrollText;
    private int paddingStart = 0;
    private int paddingEnd = 0;
    private int itemCount = 0;

    public ScrollDataSet(ScrollTextView scrollText) {
        // Defaults to 10 items with positions 0 through 9 allowed.
        this(scrollText, 10, 0, 9);
    }

    public ScrollDataSet(ScrollTextView scrollText, int itemCount, int paddingStart, int paddingEnd) {
        this.scrollText = scrollText;
        configure(itemCount, paddingStart, paddingEnd);
    }

    public int getItemCount() {
        return itemCount;
    }

    public ScrollDataSet configure(int itemCount, int paddingStart, int paddingEnd) {
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.itemCount = itemCount;
        return this;
    }

    public String getItemText(int position) {
        // Returns null for a position outside 0 to count minus one, or when no provider is set.
        if ((position < 0) || (position >= getItemCount()) || (scrollText.itemProvider == null)) {
            return null;
        }
        return scrollText.itemProvider.getItemText(position);
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    public int getPaddingEnd() {
        return paddingEnd;
    }
}
