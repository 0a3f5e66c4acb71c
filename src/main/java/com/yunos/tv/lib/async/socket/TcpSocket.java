package com.yunos.tv.lib.async.socket;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

import com.yunos.tv.lib.support.LogicAssert;

public class TcpSocket extends AsyncSocket {

	private TcpSocketListener listener;

	/**
	 * Construction registers the channel before the listener is stored, so completions must not
	 * run synchronously during super().
	 */
	public TcpSocket(TcpSocketListener listener) throws IOException {
		LogicAssert.check("no tcp socket listener", listener != null);
		this.listener = listener;
	}

	// op bits: connect (8), send (4), recv (1)
	@Override
	void handleOp(int op, OpResult result) {
		if (8 == op) {
			listener.onConnect(this, result.isSucceeded());
		} else if (4 == op) {
			listener.onSend(this, result.isSucceeded(),
			        (ByteBuffer) result.result);
		} else if (1 == op) {
			listener.onReceive(this, result.isSucceeded(),
			        (ByteBuffer) result.result);
		} else {
			// Any other op value, including a combined bitmask, is a programming error.
			LogicAssert.check(false);
		}
	}

	public void connect(SocketAddress remoteAddr) {
		ThreadAsserts.assertSocketThread(this, "tcp connect");
		getTcpChannel().connect2(remoteAddr);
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
		return new TcpSocket2();
	}

	public Socket getSocket() {
		return ((SocketChannel) getTcpChannel().getChannel()).socket();
	}

	TcpSocket2 getTcpChannel() {
		return (TcpSocket2) getChannel();
	}

}
