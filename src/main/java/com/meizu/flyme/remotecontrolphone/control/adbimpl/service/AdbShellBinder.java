/*
 * Keeps ADB shell sessions keyed by "host:port", each with a list of listeners, with every public
 * method synchronized on the binder. Each session is created with its own Dispatcher. It copies
 * the session's listener list under the lock, then calls each listener outside it, so a listener
 * can add or remove listeners during a callback. Clients normally find or create a session, add
 * themselves, and later release it; the last release closes it. The key pair for a connection
 * comes from whichever listener was added first.
 */
package com.meizu.flyme.remotecontrolphone.control.adbimpl.service;

import android.os.Binder;

import com.meizu.flyme.remotecontrolphone.control.adbimpl.buffer.CharRingBuffer;
import com.meizu.flyme.remotecontrolphone.control.adbimpl.connection.AdbStream;
import com.meizu.flyme.remotecontrolphone.control.adbimpl.connection.StreamListener;
import com.tananaev.adblib.AdbCrypto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shell service's binder. Each session gets one dispatcher as its StreamListener, which passes
 * every event on to the session's listeners; the key pair comes from the first listener.
 */
public class AdbShellBinder extends Binder implements ShellBinder {
    /**
     * Host:port to session. stopSession and stopAll remove entries from here.
     */
    private final Map<String, AdbStream> sessions = new HashMap<String, AdbStream>();
    /**
     * Session to its listeners, in the order they were added; this order decides who supplies the
     * key pair.
     */
    private final Map<AdbStream, List<StreamListener>> listeners = new HashMap<AdbStream, List<StreamListener>>();

    private static String key(String host, int port) {
        return host + ":" + port;
    }

    @Override
    public synchronized AdbStream createSession(String host, int port) {
        AdbStream session = new AdbStream(new Dispatcher(), host, port);
        // A second session to the same host:port replaces the first in this map, but the older
        // stream keeps its listener entry until it is stopped.
        sessions.put(key(host, port), session);
        listeners.put(session, new ArrayList<StreamListener>());
        return session;
    }

    @Override
    public synchronized AdbStream findSession(String host, int port) {
        AdbStream session = sessions.get(key(host, port));
        // A closed session counts as absent, though it stays in the maps until stopped.
        return session == null || session.isClosed() ? null : session;
    }

    @Override
    public synchronized void addListener(AdbStream session, StreamListener listener) {
        List<StreamListener> list = listeners.get(session);
        // The listener is added only if the session is known and the listener is not already in
        // its list.
        if (list != null && !list.contains(listener)) {
            list.add(listener);
        }
    }

    @Override
    public synchronized void removeListener(AdbStream session, StreamListener listener) {
        List<StreamListener> list = listeners.get(session);
        if (list != null) {
            list.remove(listener);
        }
    }

    @Override
    public synchronized void releaseSession(AdbStream session, StreamListener listener) {
        // The listener is removed first, so the check below sees the list without it.
        removeListener(session, listener);
        List<StreamListener> list = listeners.get(session);
        // An unknown session (null list) is also closed here.
        if (list == null || list.isEmpty()) {
            stopSession(session);
        }
    }

    @Override
    public synchronized void stopSession(AdbStream session) {
        // Removing through the values view drops one mapping that points at this session, whatever
        // its key.
        sessions.values().remove(session);
        listeners.remove(session);
        // The session is closed after it is forgotten, so a lookup under this lock cannot return
        // it.
        session.close();
    }

    /** Closes every session, when the service goes away. */
    synchronized void stopAll() {
        // The keys are copied because stopSession removes from listeners while the loop runs.
        for (AdbStream session : new ArrayList<AdbStream>(listeners.keySet())) {
            stopSession(session);
        }
    }

    private synchronized List<StreamListener> listenersOf(AdbStream session) {
        List<StreamListener> list = listeners.get(session);
        // A copy is returned, so callers iterate outside the lock; an unknown session gives an
        // empty list.
        return list == null ? new ArrayList<StreamListener>() : new ArrayList<StreamListener>(list);
    }

    /**
     * The Dispatcher holds no session; it looks up listeners by the stream passed to each event.
     */
    private class Dispatcher implements StreamListener {
        @Override
        public void onConnected(AdbStream stream) {
            for (StreamListener l : listenersOf(stream)) {
                l.onConnected(stream);
            }
        }

        @Override
        public void onFailure(AdbStream stream, Exception e) {
            for (StreamListener l : listenersOf(stream)) {
                l.onFailure(stream, e);
            }
        }

        @Override
        public void onData(AdbStream stream, byte[] data, int offset, int length) {
            for (StreamListener l : listenersOf(stream)) {
                l.onData(stream, data, offset, length);
            }
        }

        @Override
        public void onOutput(AdbStream stream, CharRingBuffer output) {
            for (StreamListener l : listenersOf(stream)) {
                l.onOutput(stream, output);
            }
        }

        @Override
        public void onError(AdbStream stream, Exception e) {
            for (StreamListener l : listenersOf(stream)) {
                l.onError(stream, e);
            }
        }

        @Override
        public void onClosed(AdbStream stream) {
            for (StreamListener l : listenersOf(stream)) {
                l.onClosed(stream);
            }
        }

        @Override
        public boolean isRunning() {
            // Always true.
            return true;
        }

        @Override
        public AdbCrypto openConnection(AdbStream stream) {
            List<StreamListener> list = listenersOf(stream);
            // Only the first listener supplies the key pair; with none, the result is null.
            return list.isEmpty() ? null : list.get(0).openConnection(stream);
        }
    }
}
