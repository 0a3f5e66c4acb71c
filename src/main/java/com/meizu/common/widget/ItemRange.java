/*
 * Mutable window of item positions given as a start and a count, with an inclusive end.
 */
package com.meizu.common.widget;

class ItemRange {
    private int start = 0;
    private int count = 0;
    final ScrollTextView scrollText;

    public ItemRange(ScrollTextView scrollText) {
        this(scrollText, 0, 0);
    }

    public ItemRange(ScrollTextView scrollText, int start, int count) {
        this.scrollText = scrollText;
        this.start = start;
        this.count = count;
    }

    public int getStart() {
        return start;
    }

    public ItemRange setRange(int start, int count) {
        this.start = start;
        this.count = count;
        return this;
    }

    /**
     * Inclusive last position: start 3 and count 4 give 6, while a count of 0 gives start minus
     * one.
     */
    public int getEnd() {
        return getStart() + getCount() - 1;
    }

    public int getCount() {
        return count;
    }
}
