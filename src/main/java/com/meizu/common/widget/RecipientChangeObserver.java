/*
 * Debounces content changes: each onChange cancels any queued message 4 on the handler and reposts
 * it 500 ms later, so a burst of changes yields a single directory reload.
 */
package com.meizu.common.widget;

import android.database.ContentObserver;
import android.os.Handler;

class RecipientChangeObserver extends ContentObserver {

    final RecipientEdit editor;
    private Handler handler;

    public RecipientChangeObserver(RecipientEdit editor, Handler handler) {
        super(handler);
        this.editor = editor;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        handler.removeMessages(4);
        handler.sendEmptyMessageDelayed(4, 500);
    }

}
