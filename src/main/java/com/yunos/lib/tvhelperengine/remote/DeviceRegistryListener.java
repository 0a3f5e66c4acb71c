/*
 * Forwards registry callbacks to DeviceManager as posted add and remove requests, wrapping each
 * device in a DeviceWrapper. UpnpServiceConnection registers it after listing the devices already
 * known.
 */
package com.yunos.lib.tvhelperengine.remote;

public class DeviceRegistryListener extends org.teleal.cling.e.a {
    final DeviceManager manager;

    public DeviceRegistryListener(DeviceManager dm) {
        this.manager = dm;
    }

    @Override
    public void a(org.teleal.cling.e.g registry, org.teleal.cling.c.d.i device) {
        DeviceWrapper deviceWrapper = new DeviceWrapper(device);

        this.manager.postRemoveDevice(deviceWrapper);
    }

    @Override
    public void a(org.teleal.cling.e.g registry, org.teleal.cling.c.d.n device) {

    }

    @Override
    public void a(org.teleal.cling.e.g registry, org.teleal.cling.c.d.n device, Exception ex) {

    }

    @Override
    public void b(org.teleal.cling.e.g registry, org.teleal.cling.c.d.n device) {
        String deviceType = null;

        if (device.d() != null && device.d().d() != null) {
            deviceType = device.d().d().a();
        }

        if (device.c().a().equals("schemas-upnp-org") && device.c().b().equals("MediaRenderer")
                && (deviceType != null && deviceType.endsWith("YunTVPlayer"))) {
            DeviceWrapper deviceWrapper = new DeviceWrapper(device);

            this.manager.postAddDevice(deviceWrapper);
        }
    }

    @Override
    public void c(org.teleal.cling.e.g registry, org.teleal.cling.c.d.n device) {
        DeviceWrapper deviceWrapper = new DeviceWrapper(device);
        this.manager.postRemoveDevice(deviceWrapper);
    }

}
