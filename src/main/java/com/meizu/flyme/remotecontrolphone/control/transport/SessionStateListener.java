/*
 * Callback from a session's SocketWriterThread that copies each reported state onto the session.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

class SessionStateListener implements StateListener{

	final ConnectionSession session;
	
	SessionStateListener(ConnectionSession session){
		this.session = session;
	}
	
	@Override
	public void onStateChanged(int state) {
		switch (state) {
			case -1: {
				// While the shared retry count is below 4 the session reconnects to the same host.
				// connect() runs before the count is bumped, so there are at most four reconnects
				// until a new ConnectionSession resets the count.
				ConnectionSession.setState(session, -1);
				if (ConnectionSession.getRetryCount() < 4) {
					session.connect(ConnectionSession.getHost(session));
					ConnectionSession.addRetry();
				}
			}
			break;
	
			case 1: {
				// 已连接
				ConnectionSession.setState(session, 1);
			}
			break;
	
			case 2: {
				// 连接失败
				ConnectionSession.setState(session, 2);
			}
			break;
		}
	}
}
