/*
 * The body is a JSON string naming the parameter key, followed by a separate raw byte block
 * holding the parameter. Both parts are read in that order, so readBody stops before touching the
 * byte block when the JSON is bad. getBodySize adds the sizes of the same two parts that writeBody
 * writes.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import com.yunos.tv.lib.support.BufferCodec;
import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.StringUtils;

public class DdhParamPacket extends Packet {

    public String ddhParamKey;
    public byte[] ddhParam;

    public DdhParamPacket() {
        super(11100);
    }

    private String logTag() {
        return Logger.hexIdentity(this);
    }

    private String json;

    @Override
    public void writeBody(ByteBuffer buf) {
        BufferCodec.writeString(json, buf);
        BufferCodec.writeBytes(ddhParam, buf);
    }

    @Override
    public boolean readBody(ByteBuffer buf) {
        boolean ret = true;
        json = BufferCodec.readString(buf);
        try {
            JSONObject jobj = new JSONObject(json);
            ddhParamKey = jobj.getString("ddhparamkey");
            // An empty key is treated the same as a missing one.
            if (!StringUtils.isNotEmpty(ddhParamKey)) {
                Logger.error(logTag(), "null ddh param key");
                return false;
            }
        } catch (JSONException e) {
            Logger.error(logTag(), "JSONException: " + e);
            return false;
        }
        // A null result means no usable byte block followed; the key stays set but the packet is
        // rejected.
        ddhParam = BufferCodec.readBytes(buf);
        if (ddhParam == null) {
            Logger.error(logTag(), "null ddh param");
            ret = false;
        }

        return ret;
    }

    @Override
    public void prepare() {
        JSONObject jobj = new JSONObject();
        try {
            // Only the key goes into the JSON; ddhParam is written raw by writeBody.
            jobj.put("ddhparamkey", ddhParamKey);
        } catch (JSONException e) {
            Logger.error(logTag(), "JSONException: " + e);
            throw new RuntimeException(e);
        }
        json = jobj.toString();
    }

    @Override
    public int getBodySize() {
        return BufferCodec.stringEncodedSize(json) + BufferCodec.bytesEncodedSize(ddhParam);
    }

    @Override
    public String describe() {
        // -1 marks a null parameter, which keeps it distinct from an empty array's length of 0.
        return "key:" + ddhParamKey + ", param len: " + (ddhParam != null ? ddhParam.length : -1);
    }
}
