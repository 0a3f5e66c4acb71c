package com.meizu.flyme.remotecontrolphone.scan.yunos;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.scan.ScanStateListener;
import com.meizu.flyme.remotecontrolphone.util.Logger;
import com.yunos.lib.tvhelperengine.remote.e;
import com.yunos.lib.tvhelperengine.remote.q;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Turns YunOS device callbacks into ALI devices for the scan listeners.
 */
class AliDeviceListener implements e {

	final AliManager manager;

	AliDeviceListener(AliManager manager) {
		this.manager = manager;
	}

	@Override
	public void a(q device) {
		Device temp = new Device();
		temp.name = device.c().a_3;
		temp.type = DeviceType.ALI;
		// If the address lookup fails, the device is still reported with no ip set.
		try {
			temp.ip = InetAddress.getByName(device.d());
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		for (ScanStateListener listener : manager.listeners) {
			listener.onDeviceFound(temp);
		}
	}

	@Override
	public void b(q device) {
		Logger.logInfo("onRemoveDev:" + device);
		// Listeners always receive null, as in the UPnP path.
		for (ScanStateListener listener : manager.listeners) {
			listener.onDeviceRemoved(null);
		}
	}
}
