/*
 * Turns UPnP registry callbacks from the Cling library into scan events for a list of
 * ScanStateListener objects. Each override taking an n device routes to handleDeviceAdded or
 * handleDeviceRemoved, and the override taking an i device routes to handleDeviceRemoved; the
 * failure override also logs before treating the device as removed. handleDeviceAdded reads the
 * device's host, and when the scanner's device list does not already hold an equal Device it
 * restarts the scan and tells every listener a scan started. Removal logs the device name and
 * notifies each listener. The listener list is a plain ArrayList shared by add, remove and both
 * handlers.
 */
package com.meizu.flyme.remotecontrolphone.scan.upnp;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.scan.ScanStateListener;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.util.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.teleal.cling.c.d.d;
import org.teleal.cling.c.d.i;
import org.teleal.cling.c.d.n;
import org.teleal.cling.c.d.o;
import org.teleal.cling.e.g;

/**
 * Listens to the UPnP registry and notifies the scan listeners about devices.
 */
public class DeviceDiscovery extends org.teleal.cling.e.a {
	
	/**
	 * Seeded with the constructor's listener; add does not check membership, so a listener added
	 * twice is called twice per event.
	 */
	private ArrayList<ScanStateListener> listeners = new ArrayList<ScanStateListener>();
	
	public void addListener(ScanStateListener listener){
		listeners.add(listener);
	}
	
	public void removeListener(ScanStateListener listener){
		// ArrayList.remove drops only the first equal entry, so a listener added twice stays
		// registered once.
		listeners.remove(listener);
	}
	
	public DeviceDiscovery(ScanStateListener listener){
		listeners.add(listener);
	}
	
	@Override
	public void a(g registry, i device) {
        handleDeviceRemoved(device);
	}

	@Override
	public void b(g registry, n device) {
		handleDeviceAdded(device);
	}

	@Override
	public void a(g registry, n device) {
		handleDeviceAdded(device);
	}

	@Override
	public void c(g registry, n device) {
		handleDeviceRemoved(device);
	}

	@Override
	public void a(g registry, n device, Exception ex) {
		Logger.logInfo("Discovery failed of '"
				+ device.p()
				+ "': "
				+ (ex != null ? ex.toString()
						: "Couldn't retrieve device/service descriptors"));
		// A device whose discovery failed is reported to listeners the same way as a removed one.
		handleDeviceRemoved(device);

	}
	
	public void handleDeviceAdded(d device){
		// Only n devices are handled; any other d passed in, such as one from the initial registry
		// listing, is ignored.
		if(device instanceof n){
			n deviceN = (n) device;
			try {
				// The host string is read through the device's a() and c(); a null anywhere in
				// that chain lands in the NullPointerException catch and the device is silently
				// skipped.
				String ip = ((o)deviceN.a()).c().getHost();
				Device temp = new Device();
				// An unresolvable host throws UnknownHostException, which is caught below, so the
				// device is skipped without a scan.
				temp.ip = InetAddress.getByName(ip);
				temp.name = deviceN.d().b();
				// Membership relies on Device.equals; a device already in the scanner's list
				// triggers no new scan and no onScanStarted.
				if(!RemoteManager.INSTANCE.getDeviceScanner().getDevices().contains(temp)){
					RemoteManager.INSTANCE.getDeviceScanner().startScan();
					for(ScanStateListener listener : listeners){
						listener.onScanStarted();
					}
				}
			} catch (NullPointerException e) {
			} catch (UnknownHostException e) {
			}
		}
	}

	public void handleDeviceRemoved(d device) {
		Logger.logInfo("deviceRemoved:" + device.d().b());
		for(ScanStateListener listener : listeners){
			listener.onDeviceRemoved(null);
		}
	}
}
