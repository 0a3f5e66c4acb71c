package com.meizu.flyme.remotecontrolphone.control.adbimpl.connection;

import com.tananaev.adblib.AdbConnection;
import com.meizu.flyme.remotecontrolphone.control.adbimpl.AdbUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Writes are queued and sent by writeLoop on the connector thread, while reading runs on a
 * separate thread started after connecting.
 */
public class AdbStream implements Closeable {

    AdbConnection channel;

    String host;
    int port;
    com.tananaev.adblib.AdbStream shell;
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
     * Pushes the apk under the given file name and installs it.
     *
     * @return the install's result, or false if the shell is closed or the push failed
     */
    public boolean pushApk(InputStream apk, String name) {
        // Returns false without calling the shell when the shell is closed.
        if (shell.isClosed()) {
            return false;
        }

        try {
            return push(apk, name);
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
     * Copies the stream to /data/local/tmp/&lt;name&gt; through the ADB sync service (SEND, DATA,
     * DONE), then installs it with pm through a shell command.
     *
     * @return true when the copy was acknowledged and pm reported success
     */
    private boolean push(InputStream in, String name) throws IOException, InterruptedException {
        String path = "/data/local/tmp/" + name;
        com.tananaev.adblib.AdbStream sync = channel.open("sync:");
        try {
            sync.write(syncRequest("SEND", (path + ",420").getBytes("UTF-8")));
            byte[] buffer = new byte[64 * 1024];
            for (int count; (count = in.read(buffer)) > 0; ) {
                sync.write(syncRequest("DATA", Arrays.copyOf(buffer, count)));
            }
            ByteBuffer done = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
            done.put("DONE".getBytes("UTF-8")).putInt((int) (System.currentTimeMillis() / 1000));
            sync.write(done.array());
            if (!new String(sync.read(), 0, 4, "UTF-8").equals("OKAY")) {
                return false;
            }
        } finally {
            sync.close();
        }
        com.tananaev.adblib.AdbStream install = channel.open("shell:pm install -r " + path);
        StringBuilder output = new StringBuilder();
        try {
            while (!install.isClosed()) {
                output.append(new String(install.read(), "UTF-8"));
            }
        } catch (IOException closed) {
            // the command ended and the stream closed
        }
        return output.toString().contains("Success");
    }

    private static byte[] syncRequest(String id, byte[] data) throws UnsupportedEncodingException {
        ByteBuffer request = ByteBuffer.allocate(8 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        request.put(id.getBytes("UTF-8")).putInt(data.length).put(data);
        return request.array();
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
            // whether the shell is closed and stop.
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

                if (shell.isClosed()) {
                    listener.onClosed(this);
                    return;
                }

                shell.write(data);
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
