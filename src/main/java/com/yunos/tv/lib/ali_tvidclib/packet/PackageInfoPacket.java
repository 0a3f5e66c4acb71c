/*
 * A reply carrying a package's name, whether it exists and, if so, its version code and name, as
 * JSON placed after the CmdReplyPacket body. Each method calls its superclass version first, so
 * the base part is written, read and sized ahead of the JSON string. prepare must run before
 * writeBody and getBodySize.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import com.yunos.tv.lib.support.BufferCodec;
import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.StringUtils;

public class PackageInfoPacket extends CmdReplyPacket {

    public String packageName;
    public boolean existed;
    public int versionCode;
    public String versionName;

    public PackageInfoPacket() {
        super(20600);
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
        // The base part is consumed first, so the buffer is positioned at the JSON string.
        super.readBody(buf);

        boolean ret = true;
        json = BufferCodec.readString(buf);
        try {
            JSONObject jobj = new JSONObject(json);
            packageName = jobj.getString("pkg");
            if (!StringUtils.isNotEmpty(packageName)) {
                throw new JSONException("null package");
            }
            existed = jobj.getBoolean("existed");
            // The version fields are required only when existed is true; otherwise they keep their
            // earlier values.
            if (!existed) {
                Logger.info(logTag(), "package not existed");
            } else {
                versionCode = jobj.getInt("vercode");
                versionName = jobj.getString("vername");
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
            jobj.put("existed", existed);
            // Both version fields are always sent. A null versionName leaves its key out, which
            // readBody notices only when existed is true.
            jobj.put("vercode", versionCode);
            jobj.put("vername", versionName);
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
        String str = "package: " + packageName + ", existed: " + existed;
        if (existed) {
            str += ", ver code: " + versionCode + ", ver name: " + versionName;
        }
        // The base description comes first, joined to this one with "; ".
        return super.describe() + "; " + str;
    }

}
