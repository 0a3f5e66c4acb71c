/*
 * Receives a finished or failed NIO operation bit together with its OpResult.
 */
package com.yunos.tv.lib.async.socket;

public interface ChannelListener {

	void onOperation(int ops, OpResult result);
}
