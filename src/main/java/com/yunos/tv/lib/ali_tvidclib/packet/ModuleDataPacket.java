/*
 * Sends a module id as a JSON string, followed by raw payload bytes that run to the end of the
 * body with no length of their own, so the payload must come last. prepare builds the JSON and
 * rewinds data. writeBody then copies data from its position to its limit.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import com.yunos.tv.lib.support.BufferCodec;
import com.yunos.tv.lib.support.Logger;

public class ModuleDataPacket extends Packet {

    public int mid;
    public ByteBuffer data;

    public ModuleDataPacket() {
        super(20100);
    }

    private String logTag() {
        return Logger.hexIdentity(this);
    }

    private String json;

    @Override
    public void writeBody(ByteBuffer buf) {
        BufferCodec.writeString(json, buf);
        buf.put(data);
    }

    @Override
    public boolean readBody(ByteBuffer buf) {
        boolean ret = true;
        json = BufferCodec.readString(buf);
        try {
            JSONObject jobj = new JSONObject(json);
            mid = jobj.getInt("mid");
        } catch (JSONException e) {
            Logger.error(logTag(), "JSONException: " + e);
            ret = false;
        }
        if (ret) {
            // Every remaining byte is taken as payload; buf.array() requires an array-backed
            // buffer.
            data = ByteBuffer.allocate(buf.remaining());
            System.arraycopy(buf.array(), buf.position(), data.array(), 0, data.capacity());
            // arraycopy does not move the read position, so it is advanced past the copied bytes
            // by hand; zero bytes of payload is treated as an error.
            if (data.remaining() > 0) {
                /* skip the rest data */
                ((Buffer) buf).position(buf.position() + data.remaining());
            } else {
                Logger.error(logTag(), "empty user data buf");
                ret = false;
            }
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
        // The rewind that follows makes getBodySize and writeBody count data from 0. writeBody's
        // put leaves data at its limit, so describe reports 0 after a send until the next prepare.
        json = jobj.toString();
        ((Buffer) data).rewind();
    }

    @Override
    public int getBodySize() {
        return BufferCodec.stringEncodedSize(json) + data.remaining();
    }

    @Override
    public String describe() {
        return "Module ID: " + mid + ", data len " + data.remaining();
    }

}
