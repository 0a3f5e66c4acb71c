/*
 * Moves a single module id in the JSON field mid. prepare turns the field into a string, which
 * writeBody copies out and getBodySize measures, and readBody restores the field from the received
 * string.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import com.yunos.tv.lib.support.BufferCodec;
import com.yunos.tv.lib.support.Logger;

public class ModuleSyncPacket extends Packet {

    public int mid;

    public ModuleSyncPacket() {
        super(20200);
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
            // A missing mid, or one that cannot be read as an int, makes readBody return false.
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
        // Measures the string prepare built, so a stale or null json gives a size that does not
        // match the current mid.
        return BufferCodec.stringEncodedSize(json);
    }

    @Override
    public String describe() {
        return "syn to module ID: " + mid;
    }
}
