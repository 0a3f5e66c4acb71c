/*
 * Runnable that moves its IpScanner on by calling scanNext.
 */
package com.yunos.lib.tvhelperengine.remote;

class ConnectionTask implements Runnable {

	final IpScanner owner;

	ConnectionTask(IpScanner owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.scanNext();
	}

}
