/*
 * Describes a discovered remote device by name, address, type, port and related fields. Equality
 * and hash code depend only on ip, so two Device objects with the same address count as one in
 * sets and maps, whatever their other fields hold.
 */
package com.meizu.flyme.remotecontrolphone.entity;

import android.text.TextUtils;

import com.meizu.flyme.remotecontrolphone.control.transport.DeviceInfo;

import java.io.Serializable;
import java.net.InetAddress;

public class Device implements Serializable {

    public String name;
    public InetAddress ip;
    public DeviceType type;
    public DeviceInfo protocolVersion;
    public int id;
    public String verifyCode;
    public int port;

    public Device() {
        this.type = DeviceType.UNKNOWN;
    }

    /**
     * Unlike the public constructor, this one leaves type null; isNeedVerifyCode treats null as
     * not needing a code.
     */
    private Device(InetAddress ip) {
        this.name = "";
        this.ip = ip;
        this.protocolVersion = null;
    }

    public static Device getInstance(InetAddress ip) {
        return new Device(ip);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Device device = (Device) obj;
        return ip != null ? ip.equals(device.ip) : device.ip == null;
    }

    /**
     * Returns "" rather than null when no address is set or the host address is null.
     */
    public String getIP() {
        String ip = "";
        if (this.ip != null) {
            ip = this.ip.getHostAddress();
            ip = (ip == null ? "" : ip);
        }
        return ip;
    }

    /**
     * Null and empty names both come back as "".
     */
    public String getName() {
        if(TextUtils.isEmpty(name)) {
            return "";
        } else {
            return name;
        }
    }

    @Override
    public int hashCode() {
        return ip != null ? ip.hashCode() : 0;
    }

    public boolean isNeedVerifyCode() {
        return type != null && type == DeviceType.MIBOX;
    }
}
