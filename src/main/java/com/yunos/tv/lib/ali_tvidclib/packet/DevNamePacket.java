/*
 * Sends a device name as a one-field JSON string; prepare builds it, writeBody and getBodySize use
 * it, and readBody parses it back.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import com.yunos.tv.lib.support.BufferCodec;
import com.yunos.tv.lib.support.Logger;

public class DevNamePacket extends Packet {

	public String devName;

	public DevNamePacket() {
		super(11000);
	}

	private String logTag() {
		return Logger.hexIdentity(this);
	}

	private String json;

	@Override
	public void writeBody(ByteBuffer buf) {
		BufferCodec.writeString(json, buf);
	}

	@Override
	public boolean readBody(ByteBuffer buf) {
		boolean ret = true;
		json = BufferCodec.readString(buf);
		try {
			JSONObject jobj = new JSONObject(json);
			// A missing dev_name returns false. Because put with a null devName leaves the key
			// out, a packet prepared with a null name fails here on the receiving side.
			devName = jobj.getString("dev_name");
		} catch (JSONException e) {
			Logger.error(logTag(), "JSONException: " + e);
			ret = false;
		}

		return ret;
	}

	@Override
	public void prepare() {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("dev_name", devName);
		} catch (JSONException e) {
			Logger.error(logTag(), "JSONException: " + e);
			throw new RuntimeException(e);
		}
		json = jobj.toString();
	}

	@Override
	public int getBodySize() {
		return BufferCodec.stringEncodedSize(json);
	}

	@Override
	public String describe() {
		return "dev name: " + devName;
	}

}
