/*
 * Executor that runs submitted runnables one at a time, in submission order, on the shared thread
 * pool.
 */
package com.meizu.flyme.remotecontrolphone.util;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

class SerialExecutor implements Executor {

	final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
	Runnable active;

	protected synchronized void scheduleNext() {
		if ((active = tasks.poll()) != null) {
			BackgroundTask.THREAD_POOL.execute(active);
		}
	}

	@Override
	public synchronized void execute(final Runnable runnable) {
		tasks.offer(new SerialRunnable(this, runnable));
		// Starts work only when idle; otherwise the running task's wrapper starts the next one
		// when it ends.
		if (active == null) {
			scheduleNext();
		}
	}
}
