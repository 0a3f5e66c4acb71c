/*
 * FutureTask that, when the worker finishes or is cancelled, hands the outcome to its
 * BackgroundTask through deliverResult().
 */
package com.meizu.flyme.remotecontrolphone.util;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

class TaskFuture extends FutureTask {

	final BackgroundTask owner;

	@SuppressWarnings("unchecked")
	TaskFuture(BackgroundTask task, Callable worker) {
		super(worker);
		owner = task;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void done() {
		try {
			// get() does not block here, since done() runs only after the future has completed.
			owner.deliverResult(get());
		} catch (InterruptedException e) {
		} catch (ExecutionException e) {
			// An exception from doInBackground is rethrown unchecked on the thread completing the
			// future.
			throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
		} catch (CancellationException e) {
			// A cancelled future delivers null as its result.
			owner.deliverResult(null);
		}
	}

}
