/*
 * Runnable, run on the controller's executor, that maps one Android key code to its key name and
 * sends it with sendRaw, skipping codes that map to an empty name.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;

class HisenseKeyTask implements Runnable{

	final HisenseTransportController controller;
	final int keyCode;
	
	HisenseKeyTask(HisenseTransportController controller, int keyCode){
		this.controller = controller;
		this.keyCode = keyCode;
	}
	
	@Override
	public void run() {
		String key_str = HisenseTransportController.keyName(keyCode);
		if (!TextUtils.isEmpty(key_str)) {
			HisenseTransportController.sendRaw(controller, key_str);
		}
	}
}
