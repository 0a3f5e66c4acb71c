/*
 * Receives text frames from a WebSocket, logs each one and hands it to
 * WebSocketControlImpl.dispatchMessage. Any exception from parsing or from a listener is logged
 * and swallowed.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import com.koushikdutta.async.http.WebSocket;
import com.meizu.flyme.remotecontrolphone.util.Logger;

class MessageCallback implements WebSocket.StringCallback
{
    final WebSocketControlImpl owner;

    MessageCallback(WebSocketControlImpl webSocketControl) {
        owner = webSocketControl;
    }

    @Override
    public void onStringAvailable(String message) {
        Logger.logDebug(" WebSocketControlImpl receive message : " +  message);
        try {
            // Exceptions are caught here so that one malformed message does not escape into the
            // socket library's callback thread.
            owner.dispatchMessage(message);
        } catch (Exception e) {
            Logger.logDebug(" WebSocketControlImpl parse message exception : " + e);
        }
    }
}
