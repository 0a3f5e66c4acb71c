/*
 * Describes one module as a JSON string holding its name, version, optional extra property, id and
 * online flag. prepare writes these fields under the m_ keys and isOnline, and readBody reads them
 * back. writeBody and getBodySize use the string prepare left, so prepare runs before sending.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import com.yunos.tv.lib.support.BufferCodec;
import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.StringUtils;

public class ModuleInfoPacket extends Packet {

    public String name;
    public int ver;
    public String extProp;
    public int moduleId;
    public boolean online;

    public ModuleInfoPacket() {
        super(20000);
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
            name = jobj.getString("m_name");
            // An empty name is rejected like a missing one, and the later fields are then not
            // read.
            if (!StringUtils.isNotEmpty(name)) {
                throw new JSONException("m_name is empty");
            }
            ver = jobj.getInt("m_ver");
            // This field is optional: when absent it gives "" rather than null, so a null extProp
            // sent from prepare arrives as "".
            extProp = jobj.optString("m_extprop");
            moduleId = jobj.getInt("m_id");
            // isOnline must be present and boolean. If any required key is missing, readBody
            // returns false with the earlier fields already set.
            online = jobj.getBoolean("isOnline");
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
            jobj.put("m_name", name);
            jobj.put("m_ver", ver);
            // An empty or null extProp is left out, which readBody allows.
            if (StringUtils.isNotEmpty(extProp)) {
                jobj.put("m_extprop", extProp);
            }
            jobj.put("m_id", moduleId);
            jobj.put("isOnline", online);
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
        return "name: " + name + ", ver: " + ver + ", ext prop: " + extProp + ", id: " + moduleId
                + ", " + (online ? "Online" : "Offline");
    }

}
