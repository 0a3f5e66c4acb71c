/*
 * Callable base holding the parameters set by executeOnExecutor before the task runs.
 */
package com.meizu.flyme.remotecontrolphone.util;

import java.util.concurrent.Callable;

abstract class WorkerCallable<Params, Result> implements Callable<Result> {

	Params[] params;

	WorkerCallable() {
	}
}
