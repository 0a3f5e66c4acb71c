/*
 * Turns any error on the IDC connection into ConnectCallback.onConnectError(connectionErr) on the
 * connector's callback. ConnectResultListener installs it as the connection's supreme listener
 * after a successful connect. It ignores packets.
 */
package com.yunos.lib.tvhelperengine.module;

import com.yunos.tv.lib.ali_tvidclib.connection.Connection;
import com.yunos.tv.lib.ali_tvidclib.connection.ConnectionListener;
import com.yunos.tv.lib.ali_tvidclib.packet.Packet;
import com.yunos.tv.lib.support.Logger;

class ConnectErrorListener implements ConnectionListener {
    final IdcConnector connector;
    ConnectErrorListener(IdcConnector connecotr) {
        this.connector=connecotr;
    }
    @Override
    public void onError(Connection comm) {
        Logger.info(connector.getTag(),"hit");
        // Sends no other notice, so ModuleManagerCallback.onConnectError is the single place where
        // modules go offline and the connector is released after an error.
        connector.connectCallback.onConnectError(ConnectError.connectionErr);
    }

    @Override
    public void onPacket(Connection comm,Packet packet) {

    }
}
