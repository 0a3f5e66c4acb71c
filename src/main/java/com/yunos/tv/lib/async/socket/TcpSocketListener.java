/*
 * Callbacks for a TcpSocket's connect, send and receive results, each with a success flag.
 */
package com.yunos.tv.lib.async.socket;

import java.nio.ByteBuffer;

public interface TcpSocketListener {

	void onConnect(TcpSocket socket, boolean isSucc);

	void onSend(TcpSocket socket, boolean isSucc, ByteBuffer data);

	void onReceive(TcpSocket socket, boolean isSucc, ByteBuffer data);
}
