package com.meizu.common.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Pumps one Scroller frame per message, reporting the change since the previous frame, and reposts
 * itself with the same code until the Scroller finishes.
 */
class ScrollFrameHandler extends Handler {
    final ScrollController controller;

    ScrollFrameHandler(ScrollController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message message) {
        controller.scroller.computeScrollOffset();
        int currY = controller.scroller.getCurrY();
        // The delta is previous minus current, which inverts the sign: scrollOffset 0 and currY 30
        // report -30.
        int offset = controller.scrollOffset - currY;
        controller.scrollOffset = currY;
        if (offset != 0) {
            controller.callback.onScrollBy(offset);
        }
        // Within one pixel of the end, the Scroller is forced finished so the chain stops.
        if (Math.abs(currY - controller.scroller.getFinalY()) < 1) {
            controller.scroller.getFinalY();
            controller.scroller.forceFinished(true);
        }
        if (!controller.scroller.isFinished()) {
            controller.handler.sendEmptyMessage(message.what);
        } else if (message.what == controller.flingMessage) {
            controller.finishScroll();
        } else {
            controller.endScroll();
        }
    }
}
