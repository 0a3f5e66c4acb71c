/*
 * Listener that receives a ConnectionStatus change together with an untyped tag.
 */
package com.yunos.lib.tvhelperengine.remote;

public interface StatusListener {

	void onStatusChanged(ConnectionStatus status, Object tag);

}
