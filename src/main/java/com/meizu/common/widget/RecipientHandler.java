/*
 * Handles message 4, posted by the change observer, by reloading the editor's directories under
 * directoryLock, the same lock the suggestions adapter holds while iterating them; other messages
 * are ignored.
 */
package com.meizu.common.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class RecipientHandler extends Handler {

    final RecipientEdit editor;

    RecipientHandler(RecipientEdit editor, Looper looper) {
        super(looper);
        this.editor = editor;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                synchronized (editor.directoryLock) {
                    editor.reloadDirectories();
                }
                break;
            default:
                break;
        }
    }
}
