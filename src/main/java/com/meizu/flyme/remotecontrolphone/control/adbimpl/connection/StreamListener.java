/*
 * Callbacks that an AdbStream's connector, reader and writer threads use to report events, so they
 * run on those background threads.
 */
package com.meizu.flyme.remotecontrolphone.control.adbimpl.connection;

import com.tananaev.adblib.AdbCrypto;
import com.meizu.flyme.remotecontrolphone.control.adbimpl.buffer.CharRingBuffer;

public interface StreamListener {
    public void onConnected(AdbStream stream);

    public void onFailure(AdbStream stream, Exception e);

    public void onData(AdbStream stream, byte[] data, int offset, int length);

    public void onOutput(AdbStream stream, CharRingBuffer output);

    public void onError(AdbStream stream, Exception e);

    public void onClosed(AdbStream stream);

    public boolean isRunning();

    /**
     * Returning null makes SocketConnector stop before it connects.
     */
    public AdbCrypto openConnection(AdbStream stream);
}
