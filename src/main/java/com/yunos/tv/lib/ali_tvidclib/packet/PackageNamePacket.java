/*
 * A request naming one package, sent as a JSON string after the CmdRequestPacket body. Each
 * override calls its superclass version first, so the base and JSON parts are written, read and
 * sized in the same order. prepare must run before writeBody and getBodySize, which use its
 * string.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import com.yunos.tv.lib.support.BufferCodec;
import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.StringUtils;

public class PackageNamePacket extends CmdRequestPacket {
    public String packageName;

    public PackageNamePacket() {
        super(20500);
    }

    private String logTag() {
        return Logger.hexIdentity(this);
    }

    private String json;

    @Override
    public void writeBody(ByteBuffer buf) {
        super.writeBody(buf);

        BufferCodec.writeString(json, buf);
    }

    @Override
    public boolean readBody(ByteBuffer buf) {
        // The base part is read first to reach the JSON string behind it.
        super.readBody(buf);

        boolean ret = true;
        json = BufferCodec.readString(buf);
        try {
            JSONObject jobj = new JSONObject(json);
            packageName = jobj.getString("pkg");
            // An empty package name is rejected like a missing one, so readBody returns false.
            if (!StringUtils.isNotEmpty(packageName)) {
                throw new JSONException("null package");
            }
        } catch (JSONException e) {
            Logger.error(logTag(), "JSONException: " + e);
            ret = false;
        }

        return ret;
    }

    @Override
    public void prepare() {
        super.prepare();

        JSONObject jobj = new JSONObject();
        try {
            jobj.put("pkg", packageName);
        } catch (JSONException e) {
            Logger.error(logTag(), "JSONException: " + e);
            throw new RuntimeException(e);
        }
        json = jobj.toString();
    }

    @Override
    public int getBodySize() {
        return super.getBodySize() + BufferCodec.stringEncodedSize(json);
    }

    @Override
    public String describe() {
        return super.describe() + ", package: " + packageName;
    }
}
