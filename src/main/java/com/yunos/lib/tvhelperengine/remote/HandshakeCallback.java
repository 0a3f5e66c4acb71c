/*
 * Handles the result of a connect attempt made by IpScanner. On success it starts receiving and
 * sends a client info packet that carries this app's package name and the client type android. On
 * failure it reports the connection to the scanner with no device.
 */
package com.yunos.lib.tvhelperengine.remote;

import com.yunos.tv.lib.ali_tvidclib.connection.ConnectCallback;
import com.yunos.tv.lib.ali_tvidclib.connection.Connection;
import com.yunos.tv.lib.ali_tvidclib.packet.ClientInfoPacket;

class HandshakeCallback implements ConnectCallback {

	final IpScanner owner;

	HandshakeCallback(IpScanner owner) {
		this.owner = owner;
	}

	@Override
	public void onConnect(Connection conn, boolean connected) {
		if (connected) {
			conn.startReceiving();
			ClientInfoPacket msg = new ClientInfoPacket();
			msg.name = this.owner.context.getPackageName();
			msg.clientType = "android";
			// The listener is registered before sending, so the reply to this packet reaches the
			// scanner's handler.
			conn.addListener(this.owner.connectionListener);
			conn.send(msg);
		} else {
			this.owner.onDeviceFound(conn, null);
		}
	}

}
