/*
 * Maps pager scroll callbacks to sliding-menu listeners: state 0 fires open, state 1 fires close,
 * and every pixel offset is forwarded.
 */
package com.meizu.common.widget;

class SlidingMenuListener implements PageScrollListener {
    /**
     * Must be assigned before any callback arrives, since no constructor sets it.
     */
    SlidingMenu slidingMenu;

    @Override
    public void onPageScrollStateChanged(int state) {
        if ((state == 0) && (slidingMenu.openListener != null)) {
            slidingMenu.openListener.onOpen();
        } else if ((state == 1) && (slidingMenu.closeListener != null)) {
            slidingMenu.closeListener.onClose();
        }
        if (slidingMenu.stateListener != null) {
            // Any state other than 1, such as 2, is reported as OPEN.
            MenuState mMenuState = state == 1 ? MenuState.CLOSE : MenuState.OPEN;
            slidingMenu.stateListener.onMenuStateChanged(mMenuState);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (slidingMenu.stateListener != null) {
            slidingMenu.stateListener.onOffsetChanged(positionOffsetPixels);
        }
    }
}
