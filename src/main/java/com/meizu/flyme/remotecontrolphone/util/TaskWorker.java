/*
 * Callable that marks its task as invoked, lowers the thread to background priority, runs
 * doInBackground and posts the result.
 */
package com.meizu.flyme.remotecontrolphone.util;

class TaskWorker extends WorkerCallable {
	final BackgroundTask owner;

	TaskWorker(BackgroundTask owner) {
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object call() {
		owner.taskInvoked.set(true);

		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		return owner.postResult(owner.doInBackground(params));
	}
}
