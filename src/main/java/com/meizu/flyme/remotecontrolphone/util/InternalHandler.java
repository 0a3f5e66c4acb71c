/*
 * Handler that runs task callbacks on its looper thread: message 1 finishes a task with the first
 * carried value, and message 2 passes all values to onProgressUpdate.
 */
package com.meizu.flyme.remotecontrolphone.util;

import android.os.Handler;
import android.os.Message;

class InternalHandler extends Handler {

	InternalHandler() {

	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	@Override
	public void handleMessage(Message msg) {
		TaskResult result = (TaskResult) msg.obj;
		switch (msg.what) {
		case 1:
			result.task.finish(result.data[0]);
			break;
		case 2:
			result.task.onProgressUpdate(result.data);
			break;
		default:
			break;
		}
	}
}
