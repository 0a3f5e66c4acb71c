/*
 * Pairs a task with the values a handler message carries for it.
 */
package com.meizu.flyme.remotecontrolphone.util;

class TaskResult<Data> {

	final BackgroundTask task;
	final Data[] data;

	TaskResult(BackgroundTask task, Data... data) {
		this.task = task;
		this.data = data;
	}
}
