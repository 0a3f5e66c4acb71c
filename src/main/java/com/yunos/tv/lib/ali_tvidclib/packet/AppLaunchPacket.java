/*
 * Carries an app launch request as a JSON string holding the launch type ordinal, an action and an
 * extra string. prepare must run before writeBody or getBodySize, since both use the json it
 * builds. readBody parses the received string back into the public fields and returns false when a
 * field is missing or invalid.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import com.yunos.tv.lib.support.BufferCodec;
import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.StringUtils;

public class AppLaunchPacket extends Packet {

    public LaunchType launchType;
    public String action;
    public String extraStr;

    public AppLaunchPacket() {
        super(20400);
    }

    private String logTag() {
        return Logger.hexIdentity(this);
    }

    /**
     * Encoded body, set by prepare when sending and by readBody when receiving.
     */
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
            int launchTypeVal = jobj.getInt("launch_type");
            try {
                // The value is an index into LaunchType, whose two constants accept only 0 and 1.
                // A value of 2 throws an index error, which is rethrown as JSONException so it
                // takes the same log-and-false path.
                launchType = LaunchType.values()[launchTypeVal];
            } catch (Exception e) {
                throw new JSONException("invalid launch_type val: " + launchTypeVal);
            }
            action = jobj.getString("action");
            // An empty action counts as missing; launchType stays set from the lines above even
            // when this check fails.
            if (!StringUtils.isNotEmpty(action)) {
                throw new JSONException("null action");
            }
            extraStr = jobj.getString("extra_str");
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
            // A null launchType throws NullPointerException here, outside the JSONException
            // handler.
            jobj.put("launch_type", launchType.ordinal());
            jobj.put("action", action);
            jobj.put("extra_str", extraStr);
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
        return "launch type: " + launchType + ", action: [" + action + "], extra: [" + extraStr + "]";
    }

}
