/*
 * Connect callback for WebSocketControlImpl's socket. If the connection fails, it logs a warning
 * and calls the owner's close. That clears the connecting flag and the listener so a new connect
 * can start.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;
import com.meizu.flyme.remotecontrolphone.util.Logger;

class WebSocketConnectCallback implements AsyncHttpClient.WebSocketConnectCallback {
    final WebSocketControlImpl owner;

    WebSocketConnectCallback(WebSocketControlImpl webSocketControl) {
        owner = webSocketControl;
    }

    @Override
    public void onCompleted(Exception e, WebSocket webSocket) {
        if(e != null) {
            Logger.logWarning(" WebSocketControlImpl connect err: " + e);
            owner.close();
        }
    }
}
