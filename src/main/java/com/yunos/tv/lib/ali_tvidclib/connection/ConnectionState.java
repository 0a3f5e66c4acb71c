package com.yunos.tv.lib.ali_tvidclib.connection;

/** tcp connection status */
public enum ConnectionState	{
	idle,		// initial or back to initial
	/**
	 * Set by connect() until the transport reports the result.
	 */
	connecting,
	connected,
	/**
	 * Reached from a failed connect or from handleError; no shown code leaves it, and send() drops
	 * packets in this state.
	 */
	error,
}
