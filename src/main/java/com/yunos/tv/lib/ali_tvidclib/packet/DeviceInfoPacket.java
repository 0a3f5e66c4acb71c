/*
 * The body is three ints (version, connection key, UDP port), then a JSON string with the device
 * name, model, uuid and a list of parameter keys, then one raw byte block per key in list order.
 * prepare builds the key list from the ddhParams map, and writeBody writes the map's values. Both
 * walk the same HashMap, so the map must not change between the two calls, or keys and blocks fall
 * out of step. A body holding only the three ints is also accepted.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.yunos.tv.lib.support.BufferCodec;
import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.StringUtils;

public class DeviceInfoPacket extends Packet {

    public int ver;
    public int connKey;
    public int udpPort;
    public String devName;

    public String devModel;
    public String devUuid;
    public Map<String, byte[]> ddhParams;

    public DeviceInfoPacket() {
        super(10100);
    }

    private String logTag() {
        return Logger.hexIdentity(this);
    }

    private String json;

    @Override
    public void writeBody(ByteBuffer buf) {
        buf.putInt(ver);
        buf.putInt(connKey);
        buf.putInt(udpPort);
        BufferCodec.writeString(json, buf);
        for (Map.Entry<String, byte[]> entry : ddhParams.entrySet()) {
            BufferCodec.writeBytes(entry.getValue(), buf);
        }
    }

    @Override
    public boolean readBody(ByteBuffer buf) {
        boolean ret = true;
        ver = buf.getInt();
        connKey = buf.getInt();
        udpPort = buf.getInt();
        // The map is reset before the length check, so describe and getBodySize see a non-null map
        // even for the short form.
        ddhParams = new HashMap<String, byte[]>();
        // In the short form only the ints are present, so devName, devModel, devUuid and json keep
        // their earlier values, which are null for a new packet.
        if (!buf.hasRemaining()) {
            Logger.info(logTag(), "no more infomation");
        } else {
            json = BufferCodec.readString(buf);
            // A string that is present but empty is rejected, unlike an absent one.
            if (!StringUtils.isNotEmpty(json)) {
                ret = false;
            } else {
                try {
                    JSONObject jobj = new JSONObject(json);
                    devName = jobj.getString("dev_name");
                    devModel = jobj.getString("dev_model");
                    devUuid = jobj.getString("dev_uuid");
                    JSONArray jarr = jobj.getJSONArray("dev_ddhparamkeys");
                    // The i-th key takes the i-th byte block. A repeated key replaces the earlier
                    // block in the map, though both blocks are still consumed from the buffer.
                    for (int i = 0; i < jarr.length(); ++i) {
                        String key = jarr.getString(i);
                        byte[] buffOfKey = BufferCodec.readBytes(buf);
                        ddhParams.put(key, buffOfKey);
                    }
                } catch (JSONException e) {
                    Logger.error(logTag(), "JSONException: " + e);
                    ret = false;
                }
            }
        }

        return ret;
    }

    @Override
    public void prepare() {
        JSONObject jobj = new JSONObject();
        JSONArray jarr = new JSONArray();
        try {
            // A null map becomes empty, so this loop and the ones in writeBody and getBodySize can
            // run.
            if (ddhParams == null) {
                ddhParams = new HashMap<String, byte[]>();
            }
            for (String k : ddhParams.keySet()) {
                jarr.put(k);
            }
            // Empty or null names are sent as "" because readBody requires all three keys.
            jobj.put("dev_name", StringUtils.isNotEmpty(devName) ? devName : "");
            jobj.put("dev_model", StringUtils.isNotEmpty(devModel) ? devModel : "");
            jobj.put("dev_uuid", StringUtils.isNotEmpty(devUuid) ? devUuid : "");
            jobj.put("dev_ddhparamkeys", jarr);
        } catch (JSONException e) {
            Logger.error(logTag(), "JSONException: " + e);
            throw new RuntimeException(e);
        }
        json = jobj.toString();
    }

    @Override
    public int getBodySize() {
        // With two params the result is 12, plus two bytesEncodedSize terms, plus the JSON's
        // encoded size. ddhParams must already be non-null, which prepare or readBody ensures.
        int size = 4 * 3; // int ver, int connKey, int udpPort
        for (Map.Entry<String, byte[]> e : ddhParams.entrySet()) {
            size += BufferCodec.bytesEncodedSize(e.getValue());
        }
        return size + BufferCodec.stringEncodedSize(json);
    }

    @Override
    public String describe() {
        String str = "ver: " + ver + ", conn key: " + connKey + ", udp port: " + udpPort
                + ", dev name: " + devName + ", dev model: " + devModel
                + ", dev uuid: " + devUuid + ". ";
        str += "ddh params count: " + ddhParams.size();
        str += ddhParams.isEmpty() ? ". " : ", details: ";
        int idx = 0;
        for (Map.Entry<String, byte[]> e : ddhParams.entrySet()) {
            byte[] buf = e.getValue();
            // Entries are numbered from 1 in map iteration order.
            str += "(" + (++idx) + ") key: " + e.getKey() + ", params length: " + (buf != null ? buf.length : -1) + " ";
        }
        return str;
    }
}
