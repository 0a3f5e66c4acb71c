/*
 * Runnable on the UDP controller's pool that maps one key code to its action name and sends it via
 * sendRaw, which ignores empty names.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

class UdpKeyTask implements Runnable{

	final UdpRemoteController controller;
	final int keyCode;
	
	UdpKeyTask(UdpRemoteController controller, int keyCode){
		this.controller = controller;
		this.keyCode = keyCode;
	}
	
	@Override
	public void run() {
		String key_name = UdpRemoteController.keyName(keyCode);
		UdpRemoteController.sendRaw(controller, key_name);
	}
}
