/*
 * Runs the reader thread for a connected AdbStream. It passes each chunk read from the shell whole
 * to onData until the shell closes, then calls onClosed. Any exception instead calls onFailure and
 * closes the stream.
 */
package com.meizu.flyme.remotecontrolphone.control.adbimpl.connection;

import com.meizu.flyme.remotecontrolphone.control.adbimpl.AdbUtils;

class StreamReader implements Runnable {
    final AdbStream stream;

    StreamReader(AdbStream stream){
        this.stream = stream;
    }

    public void run(){
        try {
            while (!stream.shell.isClosed()) {
                byte[] data = stream.shell.read();
                stream.listener.onData(stream, data, 0, data.length);
            }
            stream.listener.onClosed(stream);
        } catch (Exception e) {
            stream.listener.onFailure(stream, e);
            AdbUtils.closeQuietly(stream);
        }
    }
}
