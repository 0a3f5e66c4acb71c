/*
 * Wraps one ScrollTextView wheel of a CustomTimePicker, passing size, padding, data and selection
 * calls straight to it. After setData registers it as the wheel's scroll listener, each scroll end
 * snaps the selection back into the stored index range with an animated move.
 */
package com.meizu.common.widget;

class TimePickerWheelController implements OnScrollStateListener
{

    final CustomTimePicker picker;
    private int mMaxIndex;
    private int mMinIndex;
    private ScrollTextView wheel;

    public TimePickerWheelController(CustomTimePicker customTimePicker, ScrollTextView widget) {
        picker = customTimePicker;
        wheel = widget;
    }

    public int getCurrentIndex() {
        return wheel.getCurrentItem();
    }

    public void setItemHeight(int itemHeight) {
        wheel.setSelectItemHeight(itemHeight);
    }

    public void setWheelPadding(int topPadding, int bottomPadding) {
        wheel.setWheelPadding(topPadding, bottomPadding);
    }

    public void setCurrentItem(int currentItem, boolean animation) {
        wheel.setCurrentItem(currentItem, animation);
    }

    // Clamp the selection into [minIndex, maxIndex] once scrolling stops
    @Override
    public void onScrollEnd(ScrollTextView scrollTextView) {
        // Example: range 2 to 10 turns 12 into 10 and 0 into 2; if the max is below the min, the
        // min wins because Math.max runs last.
        int result = Math.max(Math.min(wheel.getCurrentItem(), getMaxIndex()), getMinIndex());
        wheel.setCurrentItem(result, true);
    }

  @Override
    public void onScrollBegin(ScrollTextView scrollTextView) {

    }

    public void setData(TimeColumnAdapter OptionsAdapter, int selectedItem,
                        int selectedValue, int min, int max, int itemCount,
                        int visibleItemCount,
                        boolean scrollable) {
        // The max index comes from visibleItemCount and the min index from itemCount, and
        // onScrollEnd clamps against exactly these values.
        setMaxIndex(visibleItemCount);
        setMinIndex(itemCount);
        wheel.setData(OptionsAdapter, selectedItem, selectedValue, min, max, 0, min - 1, scrollable);
        // Each setData call registers this controller again; the indices it clamps to are already
        // updated above.
        wheel.setOnScrollStateListener(this);
    }

    public int getMaxIndex() {
        return mMaxIndex;
    }

    public void removeItem(int deltaX){
        wheel.removeItem(deltaX);
    }

    public void setScrollRange(int min, int max) {
        wheel.setScrollRange(min, max);
    }

    public int getMinIndex() {
        return mMinIndex;
    }

    public void setMaxIndex(int maxIndex) {
        mMaxIndex = maxIndex;
    }

    public void setMinIndex(int minIndex) {
        mMinIndex = minIndex;
    }


}
