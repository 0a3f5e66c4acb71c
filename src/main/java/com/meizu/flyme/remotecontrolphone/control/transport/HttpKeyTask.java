/*
 * Runnable that sends one already-translated key code to the device as an HTTP GET on port 7766;
 * for example, code 4 becomes a request for /remote?key=4 on the device's address.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.entity.Device;

import java.net.HttpURLConnection;
import java.net.URL;

class HttpKeyTask implements Runnable{

	final HttpRemoteController controller;
	final Device device;
	final int keyCode;
	
	HttpKeyTask(HttpRemoteController controller, Device device, int keyCode){
		this.controller = controller;
		this.device = device;
		this.keyCode = keyCode;
	}
	
	@Override
	public void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(String.format("http://%s:7766/remote?key=%s", device.ip.getHostAddress(), keyCode)).openConnection();
			// Asking for the response code is what actually issues the request; the status is
			// ignored and errors are only printed.
			conn.getResponseCode();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
