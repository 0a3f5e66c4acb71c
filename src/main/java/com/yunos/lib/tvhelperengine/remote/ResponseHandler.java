/*
 * Listens on one scanner connection. An error is reported to IpScanner as no device. A device info
 * reply becomes a DeviceInfo for the IP the scanner recorded for that connection, and packets with
 * any other id are ignored.
 */
package com.yunos.lib.tvhelperengine.remote;

import com.yunos.tv.lib.ali_tvidclib.connection.Connection;
import com.yunos.tv.lib.ali_tvidclib.connection.ConnectionListener;
import com.yunos.tv.lib.ali_tvidclib.packet.DeviceInfoPacket;
import com.yunos.tv.lib.ali_tvidclib.packet.Packet;
import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.StringUtils;

class ResponseHandler implements ConnectionListener {

	final IpScanner owner;

	ResponseHandler(IpScanner owner) {
		this.owner = owner;
	}

	@Override
	public void onError(Connection conn) {
		this.owner.onDeviceFound(conn, null);
	}

	@Override
	public void onPacket(Connection conn, Packet packet) {
		// 10100: device info reply
		if (10100 == packet.getId()) {
			DeviceInfoPacket msg = (DeviceInfoPacket) packet;
			// The IP comes from the scanner's pending map for this connection, and a missing or
			// empty value fails the assertion.
			String ip = this.owner.pendingConnections.get(conn);
			LogicAssert.check(StringUtils.isNotEmpty(ip));
			this.owner.onDeviceFound(conn, new DeviceInfo(ip, msg));
		}
	}

}
