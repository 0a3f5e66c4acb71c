/*
 * Describes one discovered device: its IP, projection port, model, display name, uuid and how it
 * was found. The packet constructor takes the IP and fills the other fields from a device info
 * reply. It decodes the port from a JSON string stored under the mediaprojection parameter.
 */
package com.yunos.lib.tvhelperengine.remote;

import org.json.JSONException;
import org.json.JSONObject;

import com.yunos.tv.lib.ali_tvidclib.packet.DeviceInfoPacket;
import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.StringUtils;

public class DeviceInfo {
	private String ip;

	public int port;

	public String model;

	public String name;

	public String uuid;

	/**
	 * Neither constructor sets this, so it stays null until assigned.
	 */
	public DiscoveryMethod source;

	public DeviceInfo() {
	}

	public DeviceInfo(String ip, DeviceInfoPacket packet) {
		LogicAssert.check(StringUtils.isNotEmpty(ip));
		LogicAssert.check(packet != null);

		this.ip = ip;
		if (!packet.ddhParams.containsKey("mediaprojection")) {
			Logger.warn(tag(), "didn't contain media projection key");
		} else {
			String str = new String(packet.ddhParams.get("mediaprojection"));
			Logger.info(tag(), "projection str: " + str);
			if (StringUtils.isNotEmpty(str)) {
				// -1 marks a decode failure. If the key is absent or its string is empty, port
				// stays 0.
				int port = -1;
				int feature = -1;

				try {
					JSONObject json = new JSONObject(str);
					// features is only logged. If it is missing, projectionport is not read
					// either.
					feature = json.getInt("features");
					port = json.getInt("projectionport");
				} catch (JSONException e) {
					Logger.warn(tag(), "failed to decode projection key: "
							+ e.toString());
				}

				Logger.info(tag(), "projection feature: " + feature
						+ ", projection port: " + port);
				this.port = port;
			}
		}

		if (StringUtils.isNotEmpty(packet.devName)) {
			this.name = packet.devName;
		} else {
			// Falls back to the IP when the reply has no device name.
			this.name = this.ip;
		}
		this.model = packet.devModel;
		this.uuid = packet.devUuid;
	}

	private String tag() {
		return Logger.hexIdentity(this);
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	@Override
	public String toString() {
		return "[name: " + this.name + ", ip: " + this.ip + ", model: "
				+ this.model + ", source: " + this.source + ", port: "
				+ this.port + "]";
	}

}
