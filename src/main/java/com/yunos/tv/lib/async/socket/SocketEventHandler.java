/*
 * Handler that unpacks SocketEvent messages and passes them to the socket's handleOp on the
 * socket's Looper thread.
 */
package com.yunos.tv.lib.async.socket;

import android.os.Handler;
import android.os.Message;

import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.Logger;

/* package */class SocketEventHandler extends Handler {

    private AsyncSocket socket;

    public SocketEventHandler(AsyncSocket socket) {
        this.socket = socket;
    }

    @Override
    public void handleMessage(Message msg) {
        LogicAssert.check(1 == msg.what);
        super.handleMessage(msg);
        // Any event that arrives once the channel is gone is logged and dropped rather than passed
        // to handleOp.
        if (socket.channel == null) {
            Logger.warn(socket.tag(), "the socket has been closed");
        } else {
            SocketEvent event = (SocketEvent) msg.obj;
            socket.handleOp(event.ops, event.result);
        }
    }
}
