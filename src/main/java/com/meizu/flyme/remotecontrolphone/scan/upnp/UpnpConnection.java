/*
 * Service connection that, once bound, stores the UPnP service on the manager, passes the
 * manager's discovery object to b().a(), replays the devices from b().d() through
 * handleDeviceAdded, and then calls c().a(); on disconnect it clears the stored reference.
 */
package com.meizu.flyme.remotecontrolphone.scan.upnp;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.teleal.cling.android.d;

class UpnpConnection implements ServiceConnection {

	final UpnpManager manager;

	UpnpConnection(UpnpManager manager) {
		this.manager = manager;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder service) {

		manager.upnpService = (d) service;
		manager.upnpService.b().a(manager.discovery);
		for (org.teleal.cling.c.d.d device : manager.upnpService.b().d()) {
			manager.discovery.handleDeviceAdded(device);
		}
		manager.upnpService.c().a();
	}

	@Override
	public void onServiceDisconnected(ComponentName className) {
		// UpnpManager.disconnect checks this field for null, so clearing it skips the b().b() call
		// once the service has dropped.
		manager.upnpService = null;
	}

}
