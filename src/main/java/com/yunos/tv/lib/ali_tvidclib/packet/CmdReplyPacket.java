/*
 * Carries a single command request id as a JSON text body, under whatever packet id the caller
 * passes in. prepare turns cmdReqId into the JSON text before encoding, and readBody parses that
 * text back into cmdReqId when decoding.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import com.yunos.tv.lib.support.BufferCodec;
import com.yunos.tv.lib.support.Logger;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdReplyPacket extends Packet	{
	public int cmdReqId;
	private String body;
	
	public CmdReplyPacket(int packet_id)	{
		super(packet_id);
	}
	
	private String logTag() {
        return Logger.hexIdentity(this);
    }
	
	@Override
	public void writeBody(ByteBuffer byteBuffer)	{
		BufferCodec.writeString(this.body, byteBuffer);
	}
	
	/**
	 * Returns false when the text is not valid JSON or lacks an integer "cmdReqID", which makes
	 * Packet.decode report failure; body still keeps the raw text in that case.
	 */
	@Override
	public boolean readBody(ByteBuffer byteBuffer)	{
		// build string object;
		this.body = BufferCodec.readString(byteBuffer);
		
		boolean ret = true;

		try {
			JSONObject jsonObject = new JSONObject(body);
			this.cmdReqId = jsonObject.getInt("cmdReqID");
		} catch (JSONException e) {
			Logger.error(logTag(), "JSONException: " + e);
			ret = false;
		}
		
		return ret;
	}
	
	@Override
	public void prepare()	{
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("cmdReqID", this.cmdReqId);
		} catch (JSONException e) {
			Logger.error(logTag(), "JSONException: " + e);
			throw new RuntimeException(e);
		}
		
		this.body = jsonObject.toString();
	}
	
	/**
	 * The size comes from body, so it is only right after prepare has run; Packet.encode calls
	 * prepare before asking for it.
	 */
	@Override
	public int getBodySize()	{
		return BufferCodec.stringEncodedSize(this.body);
	}
	
	@Override
	public String describe()	{
		return "cmd ID: " + this.cmdReqId;
	}
}
