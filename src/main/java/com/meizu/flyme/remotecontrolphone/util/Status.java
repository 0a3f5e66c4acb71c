package com.meizu.flyme.remotecontrolphone.util;

/**
 * Lifecycle of a BackgroundTask; it moves only forward.
 */
public enum Status {

	/**
	 * Indicates that the task has not been executed yet.
	 */
	PENDING,

	/**
	 * Indicates that the task is running.
	 */
	RUNNING,

	/**
	 * Indicates that the task has finished.
	 */
	FINISHED
}
