package com.yunos.lib.tvhelperengine.cling.media;

import java.io.IOException;
import java.net.InetAddress;

import com.yunos.tv.lib.support.Logger;

/**
 * INFO:
 *
 * 媒体服务器：在本机 Wi-Fi 地址上以 HTTP 提供 MediaRegistry 中的内容
 *
 */
public class MediaServer
{
    public static final int PORT = 18090;

    private final InetAddress address;
    private final ServerSocketHolder server;

    /**
     * Starts listening at once; the accept loop runs on a thread of its own until stop().
     */
    public MediaServer( InetAddress address ) throws IOException {
        this.address = address;
        // Binding happens here, so a taken port fails the constructor before any thread starts.
        this.server = new ServerSocketHolder(address);
        Thread thread = new Thread(new ServerAcceptThread(server), "MediaServer");
        // Daemon, so the accept thread does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
        Logger.info(Logger.hexIdentity(this), "media server on " + address.getHostAddress() + ":" + PORT);
    }

    public String getIpAddress() {
        return address.getHostAddress();
    }

    /**
     * Closing the socket ends the accept loop.
     */
    public void stop() {
        try {
            // A blocked accept throws once the socket closes.
            server.serverSocket.close();
        } catch (IOException e) {
            Logger.warn(Logger.hexIdentity(this), "close: " + e);
        }
    }
}
