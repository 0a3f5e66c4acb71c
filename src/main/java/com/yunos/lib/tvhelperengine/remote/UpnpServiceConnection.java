/*
 * Receives the UpnpService binding requested by DeviceManager.startScan. On connect it stores the
 * service, clears the device list, posts adds for matching devices already known, then registers
 * the registry listener for later changes and refreshes the controller. On disconnect it drops the
 * service and the projection target.
 */
package com.yunos.lib.tvhelperengine.remote;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.yunos.tv.lib.support.Logger;

class UpnpServiceConnection implements ServiceConnection {
    final DeviceManager manager;

    UpnpServiceConnection(DeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        Logger.info(manager.getTag(), "hit, upnp service, name: " + className);
        // Binders of any other type are ignored, leaving upnpService null.
        if (!(service instanceof org.teleal.cling.android.d)) {
            return;
        }

        org.teleal.cling.android.d upnpService = (org.teleal.cling.android.d) service;
        manager.setUpnpService(upnpService);
        // reset runs before the adds are posted, and those adds execute later on the Handler
        // thread, so they land in the emptied list.
        manager.reset();
        // Refresh the list with all known devices
        for (org.teleal.cling.c.d.d device : upnpService.b().d()) {
            String deviceType = null;
            if (device.d() != null && device.d().d() != null) {
                deviceType = device.d().d().a();
            }

            // Only schemas-upnp-org MediaRenderer devices pass, and only when their type string
            // ends with "YunTVPlayer".
            if (device.c().a().equals("schemas-upnp-org") && device.c().b().equals("MediaRenderer")
                    && (deviceType != null && deviceType.endsWith("YunTVPlayer"))) {
                manager.postAddDevice(new DeviceWrapper(device));
            }
        }

        // Getting ready for future device advertisements
        upnpService.b().a(manager.registryListener);
        // Refresh device list
        EngineFacade.getController().refresh();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        Logger.info(manager.getTag(), "hit, upnp service, name: " + className);
        // upnpBound is left true here, so stop still unbinds.
        manager.setUpnpService((org.teleal.cling.android.d) null);
        manager.projectionDevice = null;
    }
}
