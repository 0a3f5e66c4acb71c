/*
 * Carries one module id as the JSON field mid, built into a string by prepare and parsed back by
 * readBody. writeBody and getBodySize use that string, so prepare must come first when sending.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import com.yunos.tv.lib.support.BufferCodec;
import com.yunos.tv.lib.support.Logger;

public class ModuleFinishPacket extends Packet {

    public int mid;

    public ModuleFinishPacket() {
        super(20300);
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
            // If mid is missing or cannot be read as an int, readBody returns false and mid is
            // left unchanged.
            mid = jobj.getInt("mid");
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
            jobj.put("mid", mid);
        } catch (JSONException e) {
            Logger.error(logTag(), "JSONException: " + e);
            throw new RuntimeException(e);
        }
        json = jobj.toString();
    }

    @Override
    public int getBodySize() {
        // Sized from the same string that writeBody writes, so the two always agree once prepare
        // has run.
        return BufferCodec.stringEncodedSize(json);
    }

    @Override
    public String describe() {
        return "fin to module ID: " + mid;
    }

}
