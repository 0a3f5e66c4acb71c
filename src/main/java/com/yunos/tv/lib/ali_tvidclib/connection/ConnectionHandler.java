package com.yunos.tv.lib.ali_tvidclib.connection;

import com.yunos.tv.lib.async.socket.TcpSocket;
import com.yunos.tv.lib.async.socket.TcpSocketListener;

import java.nio.ByteBuffer;

/**
 * pass the essential event to Connection;
 */
class ConnectionHandler implements TcpSocketListener {
	/**
	 * Each Connection has its own handler; every transport event goes straight to it.
	 */
	final Connection connection;

	//----------- constructors -------------------------
	/**
	 *
	 * @param connector the Connection that receives the events
	 */
	ConnectionHandler(Connection connector) {
	    this.connection = connector;
	}

 //--------- overrides -------------------------------

	/**
	 * when connect to server completed (successfully or not), this method will be involked;
	 *
	 * @param conn the socket
	 * @param succ ret result
	 */
	@Override
	public void onConnect(TcpSocket conn, boolean succ) {
		// The Connection expects this only while it is connecting.
		this.connection.onConnectResult(succ);
	}

	/** invoked when sending a buffer completed (successfully or not). */
	@Override
	public void onSend(TcpSocket conn, boolean succ, ByteBuffer byteBuffer) {
		// Called once for each buffer passed to TcpSocket.send.
		this.connection.onSendComplete(succ, byteBuffer);
	}

	@Override
	public void onReceive(TcpSocket conn, boolean succ, ByteBuffer byteBuffer) {
		// Carries both header and body reads; Connection tells them apart by its read state.
		this.connection.onRecv(succ, byteBuffer);
	}

}
