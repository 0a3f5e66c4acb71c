/*
 * Adapts device events from the YunOS TV helper engine into scan events. Each added DeviceWrapper
 * becomes a Device of type ALI, named by the wrapper's toString() and addressed by its resolved
 * host, and is reported to every listener in the manager's list. Removal events are logged and
 * passed on as onDeviceRemoved(null).
 */
package com.meizu.flyme.remotecontrolphone.scan.yunos;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.scan.ScanStateListener;
import com.meizu.flyme.remotecontrolphone.util.Logger;
import com.yunos.lib.tvhelperengine.remote.DeviceListener;
import com.yunos.lib.tvhelperengine.remote.DeviceWrapper;

import java.net.InetAddress;
import java.net.UnknownHostException;

class AliDeviceListener implements DeviceListener {

	final AliManager manager;

	AliDeviceListener(AliManager manager) {
		this.manager = manager;
	}

	@Override
	public void onDeviceAdded(DeviceWrapper device) {
		Device temp = new Device();
		// The wrapper's name falls back to the UPnP name when the engine found the device by UPnP.
		temp.name = device.toString();
		temp.type = DeviceType.ALI;
		// If the host cannot be resolved, the stack trace is printed and the Device is still
		// reported, with ip left unset.
		try {
			temp.ip = InetAddress.getByName(device.getHost());
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		// Reads the manager's list directly, so listeners added to or removed from AliManager
		// apply from the next event on.
		for (ScanStateListener listener : manager.listeners) {
			listener.onDeviceFound(temp);
		}
	}

	@Override
	public void onDeviceRemoved(DeviceWrapper device) {
		Logger.logInfo("onRemoveDev:" + device);
		for (ScanStateListener listener : manager.listeners) {
			listener.onDeviceRemoved(null);
		}
	}
}
