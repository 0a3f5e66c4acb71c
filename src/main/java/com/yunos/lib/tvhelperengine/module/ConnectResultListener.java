/*
 * Carries on the IDC handshake after the asynchronous connect finishes. On success it wires the
 * connection's listeners and sends the hello. On failure it reports connectFailed to the
 * connector's callback.
 */
package com.yunos.lib.tvhelperengine.module;

import com.yunos.tv.lib.ali_tvidclib.connection.ConnectCallback;
import com.yunos.tv.lib.ali_tvidclib.connection.Connection;
import com.yunos.tv.lib.support.Logger;

class ConnectResultListener implements ConnectCallback {
    final IdcConnector connector;

    ConnectResultListener(IdcConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onConnect(Connection comm, boolean success) {
        Logger.info(connector.getTag(), "IDC connect result: " + success);
        if (success) {
            // The error listener is set before receiving starts, and the login listener is added
            // before the hello is sent, so an early error or the login reply reaches a listener.
            connector.communicator.setSupremeListener(connector.errorListener);
            connector.communicator.startReceiving();
            connector.communicator.addListener(connector.loginListener);
            connector.sendHello();
        } else {
            connector.connectCallback.onConnectError(ConnectError.connectFailed);
        }
    }

}
