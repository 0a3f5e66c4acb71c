/*
 * Wraps a runnable so that, whether it ends normally or by exception, its serial executor starts
 * the next queued task.
 */
package com.meizu.flyme.remotecontrolphone.util;

class SerialRunnable implements Runnable {

	final SerialExecutor serial;
	final Runnable runnable;

	SerialRunnable(SerialExecutor serial, Runnable runnable) {
		this.serial = serial;
		this.runnable = runnable;
	}

	@Override
	public void run() {
		try {
			runnable.run();
		} finally {
			serial.scheduleNext();
		}
	}
}
