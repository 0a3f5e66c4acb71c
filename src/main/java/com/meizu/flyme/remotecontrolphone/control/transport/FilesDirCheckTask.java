/*
 * Runnable that generates ADB keys in the application's files directory, and starts the owner's
 * shell service only when generateKeys returns non-null.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.RCApplication;
import com.meizu.flyme.remotecontrolphone.control.adbimpl.AdbUtils;

class FilesDirCheckTask implements Runnable{

	final AdbController owner;

	FilesDirCheckTask(AdbController owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if (AdbUtils.generateKeys(RCApplication.getInstance().getFilesDir()) != null) {
			owner.startShellService();
		}
	}
}
