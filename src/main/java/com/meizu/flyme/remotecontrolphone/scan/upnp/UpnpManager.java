/*
 * Owns one binding to the Cling Android UPnP service and the DeviceDiscovery that feeds scan
 * listeners. connect() binds the service through the application context, and UpnpConnection fills
 * upnpService once the binding is up. disconnect() passes discovery to the service's b().b() when
 * connected and then unbinds. Listener changes after construction go to discovery, not to the
 * local list.
 */
package com.meizu.flyme.remotecontrolphone.scan.upnp;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.meizu.flyme.remotecontrolphone.RCApplication;
import com.meizu.flyme.remotecontrolphone.scan.ScanStateListener;

import java.util.ArrayList;

import org.teleal.cling.android.AndroidUpnpServiceImpl;
import org.teleal.cling.android.d;

public class UpnpManager {
	/**
	 * Package-private so UpnpConnection can set and clear it; null until bound and after the
	 * service disconnects.
	 */
	d upnpService;

	/**
	 * Holds only the constructor's listener; addListener and removeListener leave it unchanged.
	 */
	private ArrayList<ScanStateListener> listeners = new ArrayList<ScanStateListener>();

	DeviceDiscovery discovery = null;
	private ServiceConnection connection = new UpnpConnection(this);

	public UpnpManager(ScanStateListener listener) {
		listeners.add(listener);
		discovery = new DeviceDiscovery(listener);
	}

	public void connect() {
		// BIND_AUTO_CREATE creates the service if it is not running, and binding on the
		// application context ties the binding to the application rather than an activity.
		RCApplication.getInstance().bindService(
				new Intent(RCApplication.getInstance(), AndroidUpnpServiceImpl.class),
				connection, Context.BIND_AUTO_CREATE);
	}

	public void addListener(ScanStateListener listener) {
		if (discovery != null) {
			discovery.addListener(listener);
		}
	}

	public void disconnect() {
		if (upnpService != null) {
			upnpService.b().b(discovery);
		}
		
		RCApplication.getInstance().unbindService(connection);
	}

	public void removeListener(ScanStateListener listener) {
		if (discovery != null) {
			discovery.removeListener(listener);
		}
	}
}
