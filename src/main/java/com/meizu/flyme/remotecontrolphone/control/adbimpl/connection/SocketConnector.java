/*
 * Runs on its own thread to set up the ADB connection for an AdbStream. It gets a key from the
 * listener, opens a TCP socket with a five-second timeout, does the ADB handshake and opens a
 * shell stream. IO and interrupt failures go to onError, while other Throwables end the run with
 * no callback, and whatever was opened is released. On success it calls onConnected, starts the
 * reader thread and then runs the write loop on this thread.
 */
package com.meizu.flyme.remotecontrolphone.control.adbimpl.connection;

import com.tananaev.adblib.AdbConnection;
import com.tananaev.adblib.AdbCrypto;
import com.meizu.flyme.remotecontrolphone.control.adbimpl.AdbUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

class SocketConnector implements Runnable {
    final AdbStream stream;

    SocketConnector(AdbStream stream){
        this.stream = stream;
    }

    public void run(){
        Socket socket = new Socket();
        AdbCrypto key = stream.listener.openConnection(stream);
        // A null key from the listener ends the attempt before any connection is made.
        if (key == null) {
            return;
        }

        boolean connected = false;
        try {
            try {
                socket.connect(new InetSocketAddress(stream.host, stream.port), 5 * 1000);
            } catch (IOException e) {
                stream.listener.onError(stream, e);
                return;
            }

            try {
                stream.channel = AdbConnection.create(socket, key);
                stream.channel.connect();
                stream.shell = stream.channel.open("shell:");
            } catch (IOException e) {
                stream.listener.onError(stream, e);
                return;
            } catch (InterruptedException e) {
                stream.listener.onError(stream, e);
                return;
            } catch (Throwable t) {
                return;
            }
            connected = true;
        } finally {
            // Resources are only released when the connection could not be set up
            if (!connected) {
                AdbUtils.closeQuietly(stream.shell);
                // closeQuietly returns false when the channel is null or its close threw, so the
                // socket is then closed directly.
                if (!AdbUtils.closeQuietly(stream.channel)) {
                    try {
                        socket.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        stream.listener.onConnected(stream);
        stream.startReader();
        // This thread stays here until a queued item finds the shell closed.
        stream.writeLoop();
    }
}
