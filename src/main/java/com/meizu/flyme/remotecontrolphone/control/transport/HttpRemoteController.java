/*
 * Remote control over HTTP. connect() probes the selected device with key -1 on port 7766 and, on
 * a 200 reply, keeps its address and creates a cached thread pool. sendKey() maps Android key
 * codes to the numeric codes this endpoint takes and runs each request as an HttpKeyTask on that
 * pool. close() clears the host and shuts the pool down, so later keys are dropped.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpRemoteController implements RemoteController {

	/**
	 * Empty while not connected; isConnectedTo compares against it.
	 */
	private String host = "";

	private ExecutorService executor;

	@Override
	public final void sendKey(int key) {
		// Codes not listed pass through unchanged; for example, KEYCODE_MENU becomes 7 and
		// KEYCODE_DPAD_CENTER becomes 0.
		switch (key) {
			case KeyEvent.KEYCODE_MENU:
				key = 7;
				break;
			case KeyEvent.KEYCODE_BACK:
				key = 5;
				break;
			case KeyEvent.KEYCODE_HOME:
				key = 6;
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				key = 1;
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
				key = 4;
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				key = 3;
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				key = 2;
				break;
			case KeyEvent.KEYCODE_DPAD_CENTER:
				key = 0;
				break;
			case KeyEvent.KEYCODE_VOLUME_UP:
				key = 9;
				break;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				key = 10;
				break;
			case KeyEvent.KEYCODE_POWER:
				key = 8;
				break;
			default:
				break;
		}

		// The device is looked up again for each key, so requests go to the current selection
		// rather than to the probed host.
		Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
		if (device != null && device.ip != null) {
			if (executor != null && !executor.isShutdown()) {
				executor.execute(new HttpKeyTask(this, device, key));
			}
		}
	}

	@Override
	public final boolean connect() {
		// 查找设备
		Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
		if (device != null && device.ip != null) {
			host = device.ip.getHostAddress();
			if (!TextUtils.isEmpty(host)) {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(String.format("http://%s:7766/remote?key=%s", host, "-1")).openConnection();
					if (conn.getResponseCode() == 200) {
						executor = Executors.newCachedThreadPool();
						return true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reached on a non-200 reply or an exception; clearing host keeps isConnectedTo
				// false.
				host = "";
			}
		}
		return false;
	}

	@Override
	public final boolean isConnectedTo(Device device) {
		return device != null && device.ip != null && host.equals(device.ip.getHostAddress());
	}

	@Override
	public final void close() {
		host = "";
		if (executor != null && !executor.isShutdown()) {
			executor.shutdownNow();
		}
	}
}
