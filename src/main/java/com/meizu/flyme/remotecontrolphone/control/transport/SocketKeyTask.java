/*
 * Runnable on the SocketRemoteController pool that passes one key code to the controller's
 * SocketClient, reading the client field when it runs.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

class SocketKeyTask implements Runnable{

	final SocketRemoteController controller;
	final int keyCode;
	
	SocketKeyTask(SocketRemoteController controller, int keyCode){
		this.controller = controller;
		this.keyCode = keyCode;
	}
	
	@Override
	public void run() {
		controller.client.sendKey(keyCode);
	}
}
