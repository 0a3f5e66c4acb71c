package com.meizu.flyme.remotecontrolphone.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs work on an executor and delivers the result through a handler.
 */
public abstract class BackgroundTask<Params, Progress, Result> {
	/**
	 * Both executors are shared by every task; SERIAL_EXECUTOR runs one task at a time on
	 * THREAD_POOL.
	 */
	public final static Executor THREAD_POOL = Executors.newCachedThreadPool();
	public final static Executor SERIAL_EXECUTOR = new SerialExecutor();

	/**
	 * Created when the class loads, so it binds to the looper of the thread that first touches
	 * BackgroundTask.
	 */
	private final static InternalHandler handler = new InternalHandler();
	private static volatile Executor defaultExecutor = SERIAL_EXECUTOR;

	// status for task.
	private volatile Status status = Status.PENDING;

	// atomic boolean for cancelled flag.
	private final AtomicBoolean cancelled = new AtomicBoolean();

	// set once the worker has run; deliverResult() then posts nothing.
	final AtomicBoolean taskInvoked = new AtomicBoolean();

	// background worker for task.
	private final WorkerCallable<Params, Result> worker = new TaskWorker(this);
	// future object for task.
	private final FutureTask<Result> future = new TaskFuture(this, worker);

	/**
	 * The method is invoked to run in background thread.
	 */
	protected abstract Result doInBackground(Params... params);

	/**
	 * Invoked on the calling thread before the task is handed to the executor.
	 */
	protected void onPreExecute() {
	}

	/**
	 * Invoked on the handler thread with the result of a task that was not
	 * cancelled.
	 */
	protected void onPostExecute(Result result) {
	}

	/**
	 * Invoked by finishCancelled().
	 */
	protected void onCancelled() {
	}

	/**
	 * Invoked instead of onPostExecute() when the task is cancelled.
	 */
	protected void finishCancelled(Result result) {
		onCancelled();
	}

	/**
	 * Invoked on the handler thread with progress values.
	 */
	protected void onProgressUpdate(Progress... progress) {
	}

	/**
	 * Runs on the handler thread; status becomes FINISHED only after the callback returns.
	 */
	final void finish(Result result) {
		if (isCancelled()) {
			finishCancelled(result);
		} else {
			onPostExecute(result);
		}
		status = Status.FINISHED;
	}

	/**
	 * Returns whether the task is cancelled.
	 */
	public final boolean isCancelled() {
		return cancelled.get();
	}

	/**
	 * Starts the task on the given executor; a task can run only once.
	 */
	public final BackgroundTask<Params, Progress, Result> executeOnExecutor(Executor exec, Params... params) {
		// Only a PENDING task may start; RUNNING and FINISHED throw.
		if (status != Status.PENDING) {
			switch (status) {
			case RUNNING:
				throw new IllegalStateException("Cannot execute task:" + " the task is already running.");
			case FINISHED:
				throw new IllegalStateException("Cannot execute task:"
						+ " the task has already been executed "
						+ "(a task can be executed only once)");
			default:
				break;
			}
		}

		// Status is set before onPreExecute so a reentrant execute from it also throws.
		status = Status.RUNNING;
		onPreExecute();
		// Params must be set before the future is queued, since the worker reads them on another
		// thread.
		worker.params = params;
		exec.execute(future);
		return this;
	}

	/**
	 * Posts only if the worker never ran, e.g. a task cancelled before it started.
	 */
	void deliverResult(Result result) {
		if (!taskInvoked.get()) {
			postResult(result);
		}
	}

	/**
	 * Sends the result to the handler.
	 */
	Result postResult(Result result) {
		// Message 1 makes the handler call finish with this result.
		handler.obtainMessage(1, new TaskResult<Result>(this, result)).sendToTarget();
		return result;
	}

	/**
	 * Starts the task on the default executor.
	 */
	public final BackgroundTask<Params, Progress, Result> execute(Params... params) {
		return executeOnExecutor(defaultExecutor, params);
	}
}
