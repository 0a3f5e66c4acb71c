/*
 * Waits for the login reply after the hello. A packet with id 10100 is treated as a
 * DeviceInfoPacket. If its connKey and ver are both positive and the peer IP is known, the
 * connector stores ver as sessionId, applies connKey, starts the session, stops this listener and
 * reports onLoginSuccess. Otherwise it fails the connection.
 */
package com.yunos.lib.tvhelperengine.module;

import com.yunos.tv.lib.ali_tvidclib.connection.Connection;
import com.yunos.tv.lib.ali_tvidclib.connection.ConnectionListener;
import com.yunos.tv.lib.ali_tvidclib.packet.DeviceInfoPacket;
import com.yunos.tv.lib.ali_tvidclib.packet.Packet;
import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.StringUtils;

class LoginResultListener implements ConnectionListener {
    final IdcConnector connector;
    LoginResultListener(IdcConnector connecotr) {
        this.connector=connecotr;
    }
    @Override
    public void onError(Connection comm) {
        Logger.info(connector.getTag(),"hit, mLoginListener");
        // Only detaches itself; ConnectErrorListener, the supreme listener, reports the error.
        connector.communicator.removeListener(this);
    }

    @Override
    public void onPacket(Connection comm,Packet packet) {
        int id = packet.getId();
        if (10100 == id) {
            // login
            DeviceInfoPacket deviceInfo = (DeviceInfoPacket) packet;
            // The IP is the remote address of the connection's underlying socket.
            String ip = connector.communicator.getTransport().getSocket().getInetAddress().getHostAddress();
            Logger.info(connector.getTag(), "remote ip: " + ip);
            if(deviceInfo.connKey >0&& deviceInfo.ver >0&& StringUtils.isNotEmpty(ip)){
                connector.sessionId= deviceInfo.ver;
                connector.communicator.setKey(deviceInfo.connKey);
                connector.startSession();
                // Removed before the callback runs, so a later 10100 packet is not taken as a
                // second login.
                connector.communicator.removeListener(this);
                // login success
                connector.connectCallback.onLoginSuccess(ip,deviceInfo);
            }else{
                connector.communicator.fail();
            }
        }
    }
}
