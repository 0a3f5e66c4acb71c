/*
 * RemoteController built on SocketClient. connect() creates a client for the selected device's
 * address and creates a cached thread pool only if the client connects. sendKey() queues a
 * SocketKeyTask per key on that pool, where SocketClient's synchronized sendKey keeps writes in
 * turn. close() disconnects and drops the client, so later sendKey calls do nothing.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketRemoteController implements RemoteController {
	
	SocketClient client = null;
	private String host = "";
	private ExecutorService executor;
	
	@Override
	public final boolean connect() {
		boolean result = false;
		
		// 查找设备
		Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
		if (device != null && device.ip != null) {
			this.host = device.ip.getHostAddress();
			client = new SocketClient();
			client.host = host;
			if ((result = client.connect())) {
				executor = Executors.newCachedThreadPool();
			}
		}
		
		return result;
	}

	@Override
	public final boolean isConnectedTo(Device device) {
		if (device != null && device.ip != null) {
			// Trims the target's address, but not the stored host.
			return device.ip.getHostAddress().trim().equals(host);
		}
		return false;
	}
	
	@Override
	public final void sendKey(int key) {
		if (client != null && executor != null) {
			executor.execute(new SocketKeyTask(this, key));
		}
	}
	
	@Override
	public final void close() {
		host = "";
		if (client != null) {
			client.disconnect();
			client = null;
		}
	}
}
