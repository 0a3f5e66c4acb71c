/*
 * ChannelListener that wraps each operation result in a SocketEvent and posts it as message 1 to
 * the socket's handler, moving delivery from the calling thread to the socket's Looper thread.
 */
package com.yunos.tv.lib.async.socket;

import android.os.Message;

/* package */ class SocketCallbackPoster implements ChannelListener {

	final AsyncSocket socket;

	SocketCallbackPoster(AsyncSocket socket) {
		this.socket = socket;
	}

	@Override
	public void onOperation(int ops, OpResult result) {
		SocketEvent socketEvent = new SocketEvent(socket);
		socketEvent.ops = ops;
		socketEvent.result = result;
		Message msg = socket.handler.obtainMessage(1, socketEvent);
		socket.handler.sendMessage(msg);
	}

}
