package com.meizu.flyme.remotecontrolphone.control.adbimpl.service;

import com.meizu.flyme.remotecontrolphone.control.adbimpl.connection.AdbStream;
import com.meizu.flyme.remotecontrolphone.control.adbimpl.connection.StreamListener;

/**
 * What the shell service offers its clients: ADB shell sessions by host and port, each with the
 * listeners that hear its events.
 */
public interface ShellBinder {

    /** A new, not yet connected session to host:port. */
    AdbStream createSession(String host, int port);

    /** The open session to host:port, or null. */
    AdbStream findSession(String host, int port);

    /**
     * Removing the last listener through removeListener leaves the session open. Only
     * releaseSession closes it then.
     */
    void addListener(AdbStream session, StreamListener listener);

    void removeListener(AdbStream session, StreamListener listener);

    /** Removes the listener and closes the session once no listener is left. */
    void releaseSession(AdbStream session, StreamListener listener);

    /** Closes the session and forgets it. */
    void stopSession(AdbStream session);
}
