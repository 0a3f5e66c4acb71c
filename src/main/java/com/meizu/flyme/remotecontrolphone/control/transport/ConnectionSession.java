/*
 * Runs one key-sending TCP session. connect() replaces any writer with a new SocketWriterThread
 * for the host, and that thread reports back through SessionStateListener, which sets state and
 * may reconnect. waitForConnection() polls state, sendKey() queues keys only in state 1, and
 * disconnect() stops and drops the writer. The static retry count is shared by all sessions and
 * reset by each constructor.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;

public class ConnectionSession {

	private static int retryCount = 0;

	public Integer state = 0;
	public String host = "";
	public SocketWriterThread connection = null;
	private StateListener listener = new SessionStateListener(this);

	public ConnectionSession() {
		ConnectionSession.retryCount = 0;
	}

	public static int getRetryCount() {
		return retryCount;
	}

	/**
	 * Returns the count from before the increment.
	 */
	static int addRetry() {
		return retryCount++;
	}

	public static int setState(ConnectionSession session, int state) {
		session.state = state;
		return session.state;
	}

	public static String getHost(ConnectionSession portal) {
		return portal.host;
	}

	public final ConnectionSession connect(String host) {
		synchronized (this) {
			// 检查是否已连接到同一主机, 检查结果不影响下面的重新连接
			if (this.connection != null && !TextUtils.isEmpty(this.connection.host) && this.connection.host.trim().equals(host)
					&& this.connection.socket != null && this.connection.socket.isConnected() && !this.connection.socket
					.isOutputShutdown()) {
			}

			// 关闭已有连接
			disconnect();

			// State 0 marks the new writer as still connecting; waitForConnection waits on it and
			// sendKey leaves it alone.
			this.state = 0;
			this.host = host;
			this.connection = new SocketWriterThread(this.host, listener);
			this.connection.start();
		}

		return this;
	}

	public final boolean waitForConnection() {
		boolean result = false;
		// Up to 21 polls 300 ms apart, so about 6.3 s at most; any non-zero state ends the wait,
		// but only 1 returns true.
		for (int i = 0; i <= 20; i++) {
			if (this.state != 0) {
				synchronized (this.state) {
					if (this.state != 0) {

						if (this.state == 1) {
							result = true;
						}
						break;
					}
				}
			}
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public final boolean sendKey(int key) {
		if (this.state != ConnectionSession.STATE_CONNECTED) {
			// 连接中(状态 0)时不打断, 按键丢弃
			if (this.state != 0) {
				// States 2 and -1 restart the session, but the key is still dropped and false is
				// returned.
				this.disconnect();
				this.connect(this.host);
			}
		} else if (connection != null) {
			connection.keyQueue.offer(key);
			return true;
		}
		return false;
	}

	public final void disconnect() {
		if (this.connection != null) {
			SocketWriterThread connection = this.connection;
			connection.running = false;
			connection.keyQueue.clear();
			if (connection.isAlive()) {
				// Interrupting wakes a writer blocked in take(); its catch then reports -1 to the
				// listener.
				connection.interrupt();
			}
			this.connection = null;
		}
	}

	private static final int STATE_CONNECTED = 1;
}
