/*
 * Represents one TV found either by UPnP discovery or by IP detection. It keeps the source object
 * it was built from and can take the other in by merging. Host, identity and display name come
 * from whichever source is present. Equality tries the UPnP identity, then the uuid, then the
 * host.
 */
package com.yunos.lib.tvhelperengine.remote;

public class DeviceWrapper {
    private DeviceInfo deviceInfo;
    private org.teleal.cling.c.d.d<?,?,?> upnpDevice;

    public DeviceWrapper(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public DeviceWrapper(org.teleal.cling.c.d.d<?,?,?> upnpDevice) {
        this.upnpDevice = upnpDevice;
    }

    public org.teleal.cling.c.h.af getUpnpIdentity() {
        // Null for wrappers built only from IP detection.
        return upnpDevice == null ? null : upnpDevice.a().a();
    }

    /**
     * Only one field is taken from other: its UPnP device if it has one, otherwise its device
     * info; a null other throws.
     */
    public void mergeFrom(DeviceWrapper other) {
        if (other.getUpnpDevice() != null) {
            upnpDevice = other.getUpnpDevice();
        } else if (other.getDeviceInfo() != null) {
            deviceInfo = other.getDeviceInfo();
        }
    }

    public org.teleal.cling.c.d.d<?,?,?> getUpnpDevice() {
        return upnpDevice;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getHost() {
        String host = null;

        // The UPnP host is preferred; the IP from device info is used only when no UPnP host is
        // available. The result is null when neither source yields one.
        if (upnpDevice != null) {
            org.teleal.cling.c.d.n nd = (org.teleal.cling.c.d.n) upnpDevice;
            host = ((org.teleal.cling.c.d.o) nd.a()).c().getHost();
        }

        if (host == null && deviceInfo != null) {
            host = deviceInfo.getIp();
        }

        return host;
    }

    @Override
    public boolean equals(Object o) {
        boolean r = true;

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceWrapper that = (DeviceWrapper) o;

        // Example: two IP-detected wrappers with null uuids and host "h" both skip the identity
        // check. The uuid clause is true, the hosts match so the host clause is false, and r stays
        // true.
        if (upnpDevice == null || that.getUpnpDevice() == null ||
                !getUpnpIdentity().equals(that.getUpnpIdentity())) {
            DeviceInfo thatInfo = that.getDeviceInfo();
            if ((thatInfo == null || deviceInfo == null ||
                    deviceInfo.uuid == null || !deviceInfo.uuid.equals(thatInfo.uuid)) &&
                    (that.getHost() == null || !that.getHost().equals(getHost()))) {
                r = false;
            } 
        }

        return r;
    }

    @Override
    public String toString() {
        String r = null;
        
        if (upnpDevice != null) {
            if (upnpDevice.d().b() != null) {
                r = upnpDevice.d().b();
            } else {
                r = upnpDevice.p();
            }
        }

        // When device info exists, its name overrides any UPnP-derived name, even if that name is
        // null.
        if (deviceInfo != null) {
            r = deviceInfo.name;
        }
        
        return r;
    }
}
