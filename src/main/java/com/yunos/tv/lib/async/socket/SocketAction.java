/*
 * Declares a single completion callback, onComplete, taking no arguments.
 */
package com.yunos.tv.lib.async.socket;

public interface SocketAction {

	void onComplete();
}
