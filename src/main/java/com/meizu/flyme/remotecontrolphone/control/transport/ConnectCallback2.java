package com.meizu.flyme.remotecontrolphone.control.transport;

import com.b.a.c.bu;
import com.meizu.flyme.remotecontrolphone.util.Logger;

/**
 * Completion callback for the connect attempt. On error it closes the owner, which also drops the
 * listener.
 */
class ConnectCallback2 implements com.b.a.c.j {
    final WebSocketControlImpl owner;

    ConnectCallback2(WebSocketControlImpl webSocketControl) {
        owner = webSocketControl;
    }

    @Override
    public void a(Exception e, bu webSocket) {
        if(e != null) {
            Logger.logWarning(" WebSocketControlImpl connect err: " + e);
            owner.close();
        }
    }
}
