package com.meizu.flyme.remotecontrolphone.control.adbimpl.connection;

import com.a.a.h;
import com.meizu.flyme.remotecontrolphone.control.adbimpl.AdbUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Writes are queued and sent by writeLoop on the connector thread, while reading runs on a
 * separate thread started after connecting.
 */
public class AdbStream implements Closeable {

    com.a.a.b channel;

    String host;
    int port;
    h shell;
    private LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<byte[]>();
    private boolean closed;
    StreamListener listener;

    public AdbStream(StreamListener listener, String host, int port) {
        this.host = host;
        this.port = port;
        this.listener = listener;
    }

    public String getHost() {
        return host;
    }

    /**
     * Hands the input stream and the string to the shell stream.
     *
     * @return the shell stream's result, or false if it is closed or the call failed
     */
    public boolean open(InputStream keyFile, String port) {
        // Returns false without calling the shell when shell.e() is true.
        if (shell.e()) {
            return false;
        }

        try {
            return shell.a(keyFile, port);
        } catch (IOException e) {
            listener.onFailure(this, e);
            e.printStackTrace();
        } catch (InterruptedException e) {
            listener.onFailure(this, e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only queues the bytes; they are sent later by writeLoop, so true does not mean sent.
     */
    public boolean write(String data) {
        try {
            queue.add(data.getBytes("UTF-8"));
            return true;
        } catch (UnsupportedEncodingException e) {
            return false;
        }
    }

    public int getPort() {
        return port;
    }

    public void startConnect() {
        new Thread(new SocketConnector(this)).start();
    }

    /**
     * Closes the AdbStream
     */
    public void close() {
        if (!isClosed()) {
            closed = true;

            AdbUtils.closeQuietly(shell);
            AdbUtils.closeQuietly(channel);
            // The empty array wakes writeLoop, which may be blocked in take(), so it can check
            // shell.e() and stop.
            queue.add(new byte[0]);
        }
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Runs on the connector thread after onConnected. A failed send is reported and closes the
     * stream.
     */
    final void writeLoop() {
        while (true) {
            try {
                byte[] data = queue.take();

                if (shell.e()) {
                    listener.onClosed(this);
                    return;
                }

                shell.b(data);
            } catch (Exception e) {
                listener.onFailure(this, e);
                AdbUtils.closeQuietly(this);
            }
        }
    }

    final void startReader() {
        new Thread(new StreamReader(this)).start();
    }
}
