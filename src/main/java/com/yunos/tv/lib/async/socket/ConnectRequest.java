/*
 * Holds the target address of the one pending connect of a TcpChannel.
 */
package com.yunos.tv.lib.async.socket;

import java.net.SocketAddress;

class ConnectRequest {
    final TcpChannel owner;
    SocketAddress address;

    ConnectRequest(TcpChannel owner) {
        this.owner = owner;
    }
}
