/*
 * Debounces content change notifications: each change cancels any pending ChangeCheckRunnable and
 * reschedules it 500 ms later on the given handler, so changes at 0 and 300 ms yield one check at
 * 800 ms.
 */
package com.meizu.common.widget;

import android.database.ContentObserver;
import android.os.Handler;

class ContactsChangeObserver extends ContentObserver {
    final RecipientEdit recipientEdit;
    private Runnable refreshTask = new ChangeCheckRunnable(this);
    private Handler handler;

    public ContactsChangeObserver(RecipientEdit recipientEdit, Handler handler) {
        super(handler);
        this.recipientEdit = recipientEdit;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 500L);
    }

}
