package com.yunos.lib.tvhelperengine.cling.media;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * The media server's listening socket, on the given address and MediaServer.PORT.
 */
class ServerSocketHolder
{
    final ServerSocket serverSocket;

    ServerSocketHolder( InetAddress address ) throws IOException {
        serverSocket = new ServerSocket();
        // Must precede bind to take effect, so a restart can rebind the port while old connections
        // linger.
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new java.net.InetSocketAddress(address, MediaServer.PORT));
    }
}
