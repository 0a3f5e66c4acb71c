package com.yunos.tv.lib.async.socket;

import java.net.SocketAddress;

/**
 * State of the single pending connect for its owning socket.
 */
class ConnectRequest {
    final TcpSocket2 owner;
    SocketAddress address;

    ConnectRequest(TcpSocket2 owner) {
        this.owner = owner;
    }
}
