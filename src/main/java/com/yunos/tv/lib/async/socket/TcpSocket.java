/*
 * TCP socket built on AsyncSocket with a TcpChannel as its channel: connect, send and receive must
 * be called on the owning thread and hand the work to that channel. Finished operations come back
 * through handleOp and become onConnect, onSend or onReceive calls on the listener, with a
 * ByteBuffer for the last two.
 */
package com.yunos.tv.lib.async.socket;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;

import com.yunos.tv.lib.support.LogicAssert;

public class TcpSocket extends AsyncSocket {

	private TcpSocketListener listener;

	public TcpSocket(TcpSocketListener listener) throws IOException {
		// The super constructor has already created and registered the channel, but results reach
		// handleOp through this thread's message queue, so they are handled only after this
		// constructor returns and listener is set.
		LogicAssert.check("no tcp socket listener", listener != null);
		this.listener = listener;
	}

	@Override
	void handleOp(int op, OpResult result) {
		if (SelectionKey.OP_CONNECT == op) {
			listener.onConnect(this, result.isSucceeded());
		} else if (SelectionKey.OP_WRITE == op) {
			listener.onSend(this, result.isSucceeded(),
			        (ByteBuffer) result.result);
		} else if (SelectionKey.OP_READ == op) {
			listener.onReceive(this, result.isSucceeded(),
			        (ByteBuffer) result.result);
		} else {
			LogicAssert.check(false);
		}
	}

	public void connect(SocketAddress remoteAddr) {
		ThreadAsserts.assertSocketThread(this, "tcp connect");
		getTcpChannel().connect(remoteAddr);
	}

	public void send(ByteBuffer data) {
		ThreadAsserts.assertSocketThread(this, "tcp send");
		getTcpChannel().send(data);
	}

	public void receive(ByteBuffer data, boolean onlyOnce) {
		ThreadAsserts.assertSocketThread(this, "tcp recv");
		getTcpChannel().recv(data, onlyOnce);
	}

	@Override
	NioChannel createChannel() throws IOException {
		return new TcpChannel();
	}

	public Socket getSocket() {
		return ((SocketChannel) getTcpChannel().getChannel()).socket();
	}

	TcpChannel getTcpChannel() {
		return (TcpChannel) getChannel();
	}

}
