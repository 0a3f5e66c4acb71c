/*
 * Sends a client's name, type and optional device id as one JSON string, built by prepare and
 * parsed by readBody. An empty body is accepted and fills in a default name and type, so readBody
 * fails only on malformed or incomplete JSON.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import com.yunos.tv.lib.support.BufferCodec;
import com.yunos.tv.lib.support.Logger;

public class ClientInfoPacket extends Packet {

    public String name;
    public String clientType;
    public String devId;

    public ClientInfoPacket() {
        super(10000);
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
        // Zero remaining bytes means no string was sent at all; devId then keeps whatever value it
        // had.
        if (buf.remaining() > 0) {
            json = BufferCodec.readString(buf);
            try {
                JSONObject jobj = new JSONObject(json);
                name = jobj.getString("name");
                // dev_id is optional: when it is absent this gives null, which matches prepare,
                // where a null devId leaves the key out.
                devId = jobj.optString("dev_id", null);
                // name and client_type are required; if either is missing, readBody returns false.
                clientType = jobj.getString("client_type");
            } catch (JSONException e) {
                Logger.error(logTag(), "JSONException: " + e);
                ret = false;
            }
        } else {
            Logger.info(logTag(), "empty field, use default");
            name = "com.yunos.tvhelper";
            clientType = "undefined";
        }

        return ret;
    }

    @Override
    public void prepare() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("name", name);
            jobj.put("client_type", clientType);
            jobj.put("dev_id", devId);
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
        return "name: " + name + ", client type: " + clientType + ", dev id: " + devId;
    }

}
