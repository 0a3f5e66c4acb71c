/*
 * Handles the result of a connection attempt the controller started. On any error it publishes a
 * connect error, then either reports the connection as hidden or stops connecting, depending on
 * the error kind, and always schedules a retry. On login it registers the logged-in device with
 * the manager. It then reports connected and resets the backoff, unless the device is not the
 * current remote-control target.
 */
package com.yunos.lib.tvhelperengine.remote;

import com.yunos.lib.tvhelperengine.module.ConnectCallback;
import com.yunos.lib.tvhelperengine.module.ConnectError;
import com.yunos.lib.tvhelperengine.dispatch.EventDispatcher;
import com.yunos.tv.lib.ali_tvidclib.packet.DeviceInfoPacket;
import com.yunos.tv.lib.support.Logger;

class ControllerConnectCallback implements ConnectCallback {

    final RemoteControllerImpl controller;

    ControllerConnectCallback(RemoteControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public void onConnectError(ConnectError code) {
        this.controller.statusHandler.onStatusChanged(ConnectionStatus.STATUS_RC_CONNECTERR, null);

        if (code == ConnectError.connectFailed)
            this.controller.notifyDiscoveryChanged(false);
        else if (code == ConnectError.connectionErr)
            this.controller.stopConnect();
        this.controller.scheduleRetry();
    }

    @Override
    public void onLoginSuccess(String ip, DeviceInfoPacket info) {
		DeviceInfo dev = new DeviceInfo(ip, info);
		Logger.info(this.controller.getLogTag(), "dev info: "+dev);

		// Devices with no positive port are neither added nor dispatched, yet the status below
		// still becomes connected.
		if (dev.port > 0) {
			DeviceWrapper wrapper = new DeviceWrapper(dev);
			this.controller.manager.addOrUpdateDevice(wrapper);

			DeviceWrapper target =
					this.controller.manager.getRemoteControlDevice();
			// Returning here leaves the status untouched and keeps the grown retry delay, so only
			// the selected target counts as a connection.
			if (!wrapper.equals(target)) {
				Logger.info(this.controller.getLogTag(), "skip it: " + dev.getIp());
				return;
			}

			EventDispatcher.get().dispatch(dev);
		}

    // Restores the initial backoff so the next failure waits 2000 ms again, not the doubled value.
    this.controller.retryDelay = 2000;
		this.controller.statusHandler.onStatusChanged(ConnectionStatus.STATUS_RC_CONNECTED, null);
    }
}
