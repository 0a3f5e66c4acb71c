/*
 * Handler that ignores every message except code 1, whose payload it converts with String.valueOf,
 * so a null obj gives "null".
 */
package com.meizu.common.widget;

import android.os.Handler;
import android.os.Message;

class MessageLogHandler extends Handler {
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;
            case 1:
                String str = String.valueOf(message.obj);
                return;
        }
    }
}
