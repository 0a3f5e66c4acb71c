/*
 * RemoteController that delegates to a ConnectionSession. connect() starts a fresh session for the
 * selected device's trimmed address and blocks in waitForConnection() for up to about 6.3 s,
 * returning its result. sendKey() forwards to the session, and close() disconnects it and clears
 * the host.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

public class SessionRemoteController implements RemoteController {

	private ConnectionSession session = null;
	private String host = "";

	@Override
	public final boolean connect() {
		boolean result = false;

		// 查找设备
		Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
		if (device != null && device.ip != null) {
			// Trimmed so that isConnectedTo, which also trims, compares like with like.
			this.host = device.ip.getHostAddress().trim();
			this.session = new ConnectionSession();
			this.session.connect(host);
			result = this.session.waitForConnection();
		}

		return result;
	}

	@Override
	public final boolean isConnectedTo(Device device) {
		if (device != null && device.ip != null) {
			return host != null && host.equals(device.ip.getHostAddress().trim());
		}
		return false;
	}

	@Override
	public final void sendKey(int key) {
		if (this.session != null) {
			this.session.sendKey(key);
		}
	}

	@Override
	public final void close() {
		if (this.session != null) {
			this.session.disconnect();
		}
		session = null;
		host = "";
	}

}
