package com.yunos.tv.lib.ali_tvidclib.connection;

/**
 * Told once per connect() whether the transport connected; conn is the Connection that called
 * connect().
 */
public interface ConnectCallback {
	/**
	 *
	 * @param conn this is connection
	 * @param success connect if success or not
	 */
	void onConnect(Connection conn, boolean success);
}
