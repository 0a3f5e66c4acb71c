/*
 * Accepts connections on the holder's server socket in an endless loop and hands each accepted
 * socket to a new ClientConnection.
 */
package com.yunos.lib.tvhelperengine.cling.media;

import java.io.IOException;

class ServerAcceptThread implements Runnable
{
    final ServerSocketHolder server;

    ServerAcceptThread( ServerSocketHolder serverSocket ) {
        server = serverSocket;
    }

    @Override
    public void run() {
        while ( true )
        {
            try
            {
                new ClientConnection(server, server.serverSocket.accept());
            }
            catch ( IOException e )
            {
                // Any IOException ends the loop for good, including the exception accept throws
                // once the socket is closed.
                break;
            }
        }
    }
}
