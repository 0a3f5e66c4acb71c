/*
 * Remembers the last device used on each Wi-Fi network and persists that map in shared
 * preferences. init loads the saved JSON list into a map keyed by SSID. saveDevice replaces the
 * entry for the current SSID, keeps the three newest entries, and writes the whole map back. The
 * getters find the current SSID through the profile session's Wi-Fi receiver and use it to pick an
 * entry. init must run before saving or looking up.
 */
package com.yunos.lib.tvhelperengine.remote;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.yunos.lib.tvhelperengine.device.ProfileSession;
import com.yunos.lib.tvhelperengine.device.WifiStateReceiver;

/**
 * not thread safe
 */
class DeviceCache {

    private Context context;

    private SharedPreferences prefs;

    /**
     * SSID of the most recent save, or the stored value that init read.
     */
    private String lastSsid = null;

    /**
     * Holds one entry per SSID. Saving on a network that is already present overwrites its entry.
     */
    private HashMap<String, DeviceEntry> devices = new HashMap<String, DeviceEntry>();

    /**
     * Upper bound that trimToMax enforces.
     */
    private int maxDevices = 3;

    private static DeviceCache instance;

    public static DeviceCache getInstance() {
        if (instance == null) {
            instance = new DeviceCache();
        }
        return instance;
    }

    /**
     * Sorts entries newest first and removes every entry from index maxDevices onward. For
     * example, four entries stamped 10, 20, 30 and 40 sort to 40, 30, 20, 10, and only the entry
     * stamped 10 is dropped.
     */
    private void trimToMax() {
        if (this.devices.size() > maxDevices) {
            List<Map.Entry<String, DeviceEntry>> entries = new ArrayList<Map.Entry<String, DeviceEntry>>(
                    devices.entrySet());
            Collections.sort(entries, new EntryTimeComparator(this));
            for (int i = maxDevices; i < entries.size(); i++) {
                Map.Entry<String, DeviceEntry> entry = entries.get(i);
                if (entry != null) {
                    devices.remove(entry.getKey());
                }
            }
        }
    }

    public void init(Context context) {
        this.context = context;

        if (this.context != null) {
            prefs = this.context.getSharedPreferences("tvdevice", Context.MODE_PRIVATE);
        }

        // Both keys fall back to an empty string when nothing has been saved yet.
        String savedDeviceList = prefs.getString("lastdevs", "");
        lastSsid = prefs.getString("lastssid", "");

        if (savedDeviceList.length() > 0) {
            JSONObject obj = null;
            try {
                JSONArray a = new JSONArray(savedDeviceList);
                // A JSONException on any element, from a wrong type or a missing key, stops the
                // loop. Entries read before it are kept.
                for (int i = 0; i < a.length(); ++i) {
                    obj = (JSONObject) a.get(i);
                    if (obj != null) {
                        DeviceEntry entry = new DeviceEntry(this);
                        entry.ssid = obj.getString("ssid");
                        entry.uuid = obj.getString("uuid");
                        entry.udn = obj.getString("udn");
                        entry.ip = obj.getString("ip");
                        entry.timestamp = obj.getLong("timestamp");
                        // If the saved list repeats an SSID, the later element wins.
                        devices.put(entry.ssid, entry);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveDevice(DeviceWrapper device) {
        if (device == null) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        if (this.context != null) {
            WifiStateReceiver wifiReceiver = ProfileSession.get().getReceiver(this.context);
            if (wifiReceiver != null) {
                String currentSsid = wifiReceiver.getSsid();
                if (currentSsid == null) {
                    // Without a known SSID, nothing is recorded or written.
                    return;
                }
                editor.putString("lastssid", currentSsid);
                lastSsid = currentSsid;

                DeviceEntry entry = new DeviceEntry(this);
                entry.ssid = currentSsid;
                entry.ip = device.getHost();
                entry.timestamp = System.currentTimeMillis();

                if (device.getUpnpDevice() != null) {
                    entry.udn = device.getUpnpIdentity().toString();
                } else {
                    entry.udn = "";
                }

                if (device.getDeviceInfo() != null) {
                    entry.uuid = device.getDeviceInfo().uuid;
                } else {
                    entry.uuid = "";
                }

                // When the map is full, trimToMax removes nothing here because the size only
                // equals the maximum. The new entry makes four, and the trim after this block
                // drops the oldest. So three saved networks plus a fourth leave the three most
                // recent.
                if (devices.size() >= maxDevices && !devices.containsKey(currentSsid)) {
                    trimToMax();
                    devices.put(currentSsid, entry);
                } else {
                    devices.put(currentSsid, entry);
                }
            }

            // This runs even when no Wi-Fi receiver is available, so the stored list is rewritten
            // from the current map.
            this.trimToMax();     // cut down devices
            JSONArray arr = new JSONArray();

            for (Map.Entry<String, DeviceEntry> entry : devices.entrySet()) {
                DeviceEntry e = entry.getValue();
                JSONObject obj = new JSONObject();
                try {
                    obj.put("ssid", e.ssid);
                    obj.put("uuid", e.uuid);
                    obj.put("udn", e.udn);
                    obj.put("ip", e.ip);
                    obj.put("timestamp", e.timestamp);
                    arr.put(obj);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            // The map is stored as a JSON array of objects with ssid, uuid, udn, ip and timestamp,
            // the same shape that init parses.
            editor.putString("lastdevs", arr.toString());
            editor.commit();
        }
    }

    /**
     * Returns a new DeviceInfo holding only the IP and uuid of the current network's entry; port,
     * name and model keep their defaults. Null means there is no receiver, no SSID or no entry.
     */
    public DeviceInfo getDeviceInfo() {
        if (this.context != null) {
            WifiStateReceiver wifiReceiver = ProfileSession.get().getReceiver(this.context);
            if (wifiReceiver != null) {
                String currentSsid = wifiReceiver.getSsid();
                if (currentSsid == null) {
                    return null;
                }

                DeviceEntry entry = devices.get(currentSsid);
                if (entry != null) {
                    DeviceInfo d = new DeviceInfo();
                    d.setIp(entry.ip);
                    d.uuid = entry.uuid;
                    return d;
                }
            }
        }

        return null;        // not found
    }

    public DeviceEntry getDevice() {
        WifiStateReceiver wifiReceiver = ProfileSession.get().getReceiver(this.context);
        if (wifiReceiver != null) {
            String currentSsid = wifiReceiver.getSsid();
            if (currentSsid == null) {
                return null;
            }

            // Returns the cached entry object itself. Changing its fields changes the map, and the
            // next save writes those changes out.
            return devices.get(currentSsid);
        }

        return null;
    }

    public DeviceEntry getLastDevice() {
        // Looks up the SSID of the last save, not the network currently joined.
        if (lastSsid != null) {
            return devices.get(lastSsid);
        }

        return null;
    }
}
