/*
 * Record of one cached device, stored by DeviceCache under its ssid with a millisecond timestamp.
 */
package com.yunos.lib.tvhelperengine.remote;

public class DeviceEntry {

    final DeviceCache owner;

    public String uuid;

    public String ssid;

    public String udn;

    public String ip;

    public long timestamp;

    public DeviceEntry(DeviceCache owner) {
        this.owner = owner;
    }

}
