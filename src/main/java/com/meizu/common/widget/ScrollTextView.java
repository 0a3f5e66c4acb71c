package com.meizu.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical wheel of text items: the item in the middle is the selected one, drawn larger. A drag
 * or fling scrolls it (ScrollController), and when the scroll ends it settles on an item, back
 * inside the bounds (paddingStart to paddingEnd of its ScrollDataSet) unless it is cyclic. Each
 * change of the selected item goes to the item provider's bindView(view, old item, new item) and
 * to the changed listener; the state listener hears a scroll begin and end, the page listener the
 * item a scroll ends on.
 */
public class ScrollTextView extends View {
    TextItemProvider itemProvider;
    /**
     * Filled in by setData, refresh and removeItem through configure(item count, paddingStart,
     * paddingEnd).
     */
    final ScrollDataSet dataSet = new ScrollDataSet(this, 0, 0, -1);
    boolean cyclic;
    int scrollingOffset;
    boolean scrollingPerformed;
    final ScrollController scrollController;
    private int currentItem;
    private int visibleItems = 3;
    private int itemHeight;
    private int topPadding;
    private int bottomPadding;
    private float selectedTextSize;
    private float normalTextSize;
    /**
     * Below 0 means no fling range has been set, so the fling bounds fall back to the data set's
     * paddingStart and paddingEnd.
     */
    private float scrollRangeMin = -1;
    private float scrollRangeMax = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnScrollStateListener scrollStateListener;
    private OnScrollChangedListener scrollChangedListener;
    private OnPageSelectedListener pageSelectedListener;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollController = new ScrollController(this, context, new ScrollTextListener(this));
        normalTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics());
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * provider gives the texts; itemHeight in pixels, or below 0 to keep the current one; current
     * the selected item; itemCount the items; visibleItems how many show; paddingStart and
     * paddingEnd the first and last item a scroll may end on.
     */
    public void setData(TextItemProvider provider, float itemHeight, int current, int itemCount, int visibleItems,
                        int paddingStart, int paddingEnd, boolean cyclic) {
        this.itemProvider = provider;
        if (itemHeight > 0) {
            this.itemHeight = (int) itemHeight;
        }
        this.visibleItems = visibleItems;
        this.cyclic = cyclic;
        dataSet.configure(itemCount, paddingStart, paddingEnd);
        // Keeps the selection on a real item. With itemCount 0 this gives max(0, -1) = 0.
        currentItem = Math.max(0, Math.min(current, itemCount - 1));
        // Any partial offset belongs to the old data, so the wheel restarts aligned on a row.
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects the item at once, or scrolls to it once laid out (a scroll goes no further than the height). */
    public void setCurrentItem(int index, boolean animated) {
        int count = dataSet.getItemCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Floor modulo keeps the index in 0..count-1 for negative input. For -1 with count 10
            // it gives ((-1 % 10) + 10) % 10 = 9, where a plain % would give -1.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        // A view with no height yet cannot scroll, so before layout the item is selected at once.
        if (animated && getHeight() > 0) {
            scrollItems(index - currentItem, 0);
        } else {
            scrollingOffset = 0;
            changeCurrentItem(index);
            invalidate();
        }
    }

    public void selectItem(int index) {
        setCurrentItem(index, false);
    }

    /** Scrolls by the number of items (positive: later items) in the time, 0 for the default. */
    public void scrollItems(int items, int time) {
        // The distance is counted from where the row is drawn now, so the partial offset is taken
        // off and the scroll ends on a row. For 2 items of 48 px at an offset of 10 this is 86.
        scrollController.startScroll(items * itemHeight - scrollingOffset, time);
    }

    public void scrollWithDuration(int items, int durationMillis) {
        scrollItems(items, durationMillis);
    }

    /** The item count becomes itemCount, its last item the last bound, and current is selected. */
    public void refresh(int itemCount, int current) {
        // The end bound mirrors the start bound. With 10 items and paddingStart 2, paddingEnd
        // becomes 7.
        dataSet.configure(itemCount, dataSet.getPaddingStart(), itemCount - 1 - dataSet.getPaddingStart());
        scrollingOffset = 0;
        changeCurrentItem(Math.max(0, Math.min(current, itemCount - 1)));
        invalidate();
    }

    /** Drops items from the end (adds them when count is below 0); the selection stays inside. */
    public void removeItem(int count) {
        int items = Math.max(0, dataSet.getItemCount() - count);
        // The end bound moves back by count but never past the new last item. For 10 items,
        // paddingEnd 9 and count 3, this leaves 7 items with bound min(6, 6) = 6.
        dataSet.configure(items, dataSet.getPaddingStart(), Math.min(dataSet.getPaddingEnd() - count, items - 1));
        // Only a selection that fell off the end moves, and it moves to the new last item (0 when
        // empty).
        if (currentItem > items - 1) {
            changeCurrentItem(Math.max(0, items - 1));
        }
        invalidate();
    }

    /** Limits a fling to the items from min to max. */
    public void setScrollRange(float min, float max) {
        scrollRangeMin = min;
        scrollRangeMax = max;
    }

    /** The top of the selected row's band, from this view's top; the band is one item high. */
    int getSelectedRowTop() {
        // For a height of 144, no wheel padding and itemHeight 48, this is 72 - 24 = 48.
        return topPadding + (getHeight() - topPadding - bottomPadding) / 2 - itemHeight / 2;
    }

    int getItemHeight() {
        return itemHeight;
    }

    public void setSelectItemHeight(int height) {
        itemHeight = height;
        requestLayout();
        invalidate();
    }

    public void setWheelPadding(int top, int bottom) {
        topPadding = top;
        bottomPadding = bottom;
        requestLayout();
    }

    public void setTextSizes(float selected, float normal) {
        selectedTextSize = selected;
        normalTextSize = normal;
        invalidate();
    }

    public void setOnScrollStateListener(OnScrollStateListener listener) {
        scrollStateListener = listener;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        scrollChangedListener = listener;
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        pageSelectedListener = listener;
    }

    /** The text of an item, wrapping round when cyclic; null outside the items. */
    String getItemText(int position) {
        int count = dataSet.getItemCount();
        if (cyclic && count > 0) {
            position = ((position % count) + count) % count;
        }
        return dataSet.getItemText(position);
    }

    /**
     * Listeners and bindView hear only a real change, so selecting the current item again notifies
     * no one.
     */
    private void changeCurrentItem(int index) {
        int old = currentItem;
        currentItem = index;
        if (old != index) {
            if (itemProvider != null) {
                itemProvider.bindView(this, old, index);
            }
            if (scrollChangedListener != null) {
                scrollChangedListener.onScrolled(this, old, index);
            }
        }
    }

    /** Moves the wheel by pixels (positive: toward earlier items), changing items on the way. */
    void doScroll(int delta) {
        scrollingOffset += delta;
        int count = dataSet.getItemCount();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        // Whole rows crossed. Integer division truncates toward zero, so the remainder keeps the
        // offset's sign: with itemHeight 48, 100 gives 2 rows and 4 px left, and -100 gives -2
        // rows and -4 px.
        int items = scrollingOffset / itemHeight;
        int position = currentItem - items;
        if (cyclic) {
            position = ((position % count) + count) % count;
        } else if (position < 0) {
            items = currentItem;
            position = 0;
        } else if (position >= count) {
            items = currentItem - count + 1;
            position = count - 1;
        }
        // What is left after the rows actually moved. Past an end this can exceed one row.
        int offset = scrollingOffset - items * itemHeight;
        if (position != currentItem) {
            changeCurrentItem(position);
        }
        scrollingOffset = offset;
        invalidate();
    }

    void notifyScrollingStarted() {
        if (scrollStateListener != null) {
            scrollStateListener.onScrollBegin(this);
        }
    }

    void notifyScrollingFinished() {
        if (scrollStateListener != null) {
            scrollStateListener.onScrollEnd(this);
        }
        if (pageSelectedListener != null) {
            pageSelectedListener.onPageSelected(this, currentItem);
        }
    }

    /** The lowest scroller position a fling may reach, in pixels (earlier items). */
    int getYScrollStart() {
        if (cyclic) {
            // Not limited when cyclic.
            return -Integer.MAX_VALUE / 2;
        }
        // A fling range, once set (0 or more), replaces paddingStart.
        int first = scrollRangeMin >= 0 ? (int) scrollRangeMin : dataSet.getPaddingStart();
        // With item 5 selected, first 2, itemHeight 48 and offset 0, this is -144.
        return -(currentItem - first) * itemHeight + scrollingOffset;
    }

    /** The highest scroller position a fling may reach, in pixels (later items). */
    int getYScrollEnd() {
        if (cyclic) {
            return Integer.MAX_VALUE / 2;
        }
        int last = scrollRangeMax >= 0 ? (int) scrollRangeMax : dataSet.getPaddingEnd();
        // With item 5 selected, last 9, itemHeight 48 and offset 0, this is 192.
        return (last - currentItem) * itemHeight + scrollingOffset;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event to other views.
        if (!isEnabled() || dataSet.getItemCount() == 0) {
            return false;
        }
        // Stops the parent from taking the drag as its own scroll.
        getParent().requestDisallowInterceptTouchEvent(true);
        return scrollController.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For 3 visible rows of 48 px and no wheel padding this is 144.
        int height = itemHeight * visibleItems + topPadding + bottomPadding;
        // Measured at the larger, selected size. onDraw sets the size again for every row.
        paint.setTextSize(selectedTextSize);
        int width = (int) paint.measureText("0000") + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerY = topPadding + (getHeight() - topPadding - bottomPadding) / 2;
        // With 3 visible and item 5 selected, this starts at 3: one row past the top visible row,
        // so rows sliding in are drawn.
        ItemRange range = new ItemRange(this, currentItem - visibleItems / 2 - 1, visibleItems + 2);
        for (int position = range.getStart(); position <= range.getEnd(); position++) {
            String text = getItemText(position);
            // Positions outside the items of a non-cyclic wheel have no text and stay empty.
            if (text == null) {
                continue;
            }
            boolean selected = position == currentItem;
            paint.setTextSize(selected ? selectedTextSize : normalTextSize);
            paint.setColor(selected ? Color.BLACK : Color.GRAY);
            // Ascent is negative, so subtracting (descent + ascent) / 2 centres the text on its
            // row rather than putting the baseline there.
            float y = centerY + (position - currentItem) * itemHeight + scrollingOffset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
    }
}
