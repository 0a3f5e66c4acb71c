/*
 * Status listener registered by AliManager.start(); on each connection status change it fetches
 * the engine controller's current device and calls toString() on it when there is one, without
 * using the result.
 */
package com.meizu.flyme.remotecontrolphone.scan.yunos;

import com.yunos.lib.tvhelperengine.remote.ConnectionStatus;
import com.yunos.lib.tvhelperengine.remote.DeviceWrapper;
import com.yunos.lib.tvhelperengine.remote.EngineFacade;
import com.yunos.lib.tvhelperengine.remote.StatusListener;

class AliEventListener implements StatusListener {

	final AliManager manager;

	AliEventListener(AliManager manager) {
		this.manager = manager;
	}

	@Override
	public void onStatusChanged(ConnectionStatus status, Object id) {
		DeviceWrapper curDevice = EngineFacade.getController().getCurrentDevice();
		// The null check keeps toString() off a missing current device.
		if (curDevice != null) {
			curDevice.toString();
		}
	}
}
