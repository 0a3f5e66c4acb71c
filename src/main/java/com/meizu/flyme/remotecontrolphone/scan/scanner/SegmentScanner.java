/*
 * AsyncTask that finds hosts accepting TCP connections among the addresses that differ from
 * localAddress only in their top byte, with one non-blocking Selector serving every probe.
 * scanSegment opens a connect attempt to each such host on the first port. When an attempt fails
 * or is refused, that host moves on to the next port in the list; the first port that accepts ends
 * the host's probes and its address is published. Published addresses reach the
 * AddressScanListener on the main thread through onProgressUpdate, while onPreExecute,
 * onPostExecute and onCancelled report start, finish and cancellation. The selector field is
 * shared by connect, the close helpers and the scan loop, all running on the background thread.
 */
package com.meizu.flyme.remotecontrolphone.scan.scanner;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.meizu.flyme.remotecontrolphone.callback.AddressScanListener;
import com.meizu.flyme.remotecontrolphone.entity.Attach;
import com.meizu.flyme.remotecontrolphone.util.Logger;
import com.meizu.flyme.remotecontrolphone.util.NetworkUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;

public class SegmentScanner extends AsyncTask<Integer, InetSocketAddress, Void> {

    private Selector selector;
    private AddressScanListener listener;
    /**
     * Address in int form; its top byte is the part varied across the segment, and 0 means there
     * is no address.
     */
    private int localAddress;
    public SegmentScanner(AddressScanListener listener, int localAddress) {
        this.listener = listener;
        this.localAddress = localAddress;
    }

    /**
     * Closes whatever probes remain so their sockets do not outlive the scan; does nothing when
     * the selector was never opened or is already closed.
     */
    private void closeAllKeys() {
        if (selector == null || !selector.isOpen()) {
            return;
        }
        for (SelectionKey key : selector.keys()) {
            closeKey(key);
        }
    }

    private void connect(InetSocketAddress address, int portIndex) throws IOException {
        SocketChannel socketChannel = SocketChannel.open();
        socketChannel.configureBlocking(false);
        socketChannel.connect(address);
        // Attach records the target and the start time used by the 3-second timeout sweep in
        // scanSegment.
        Attach attachment = new Attach(address, SystemClock.uptimeMillis());
        // portIndex is the index in ports of the next port to try if this one fails; the first
        // probe of a host uses ports[0] with index 1.
        attachment.portIndex = portIndex;
        // Registration needs the selector opened in scanSegment, which calls connect only after
        // opening it.
        socketChannel.register(selector, SelectionKey.OP_CONNECT, attachment);
    }

    private static void closeKey(SelectionKey key) {
        if (key == null) {
            return;
        }
        // An invalid key has already been cancelled, so there is nothing left to release.
        if (!key.isValid()) {
            return;
        }
        final SelectableChannel channel = key.channel();
        if (channel instanceof SocketChannel) {
            final Socket socket = ((SocketChannel) channel).socket();
            // Each shutdown and close step swallows its own IOException so the steps after it
            // still run.
            try {
                if (!socket.isInputShutdown()) {
                    socket.shutdownInput();
                }
            } catch (IOException ignore) {
            }
            try {
                if (!socket.isOutputShutdown()) {
                    socket.shutdownOutput();
                }
            } catch (IOException ignore) {
            }

            try {
                socket.close();
            } catch (IOException ignore) {
            }
        }
        try {
            channel.close();
        } catch (IOException ignore) {
        }
        // The key loses its Attach here and stays in selector.keys() until the next select
        // deregisters it.
        key.attach(null);
        key.cancel();
    }

    private Void scanSegment(Integer[] ports) {
        // Precondition: ports holds at least one entry; ports[0] is the first port tried on every
        // host.
        int port = ports[0];
        try {
            selector = Selector.open();
        } catch (IOException e) {
            Logger.logException(e);
        }
        // A zero address ends the task at once, so onPostExecute still reports a finished scan.
        if (localAddress == 0) {
            return null;
        }
        InetAddress myIp = NetworkUtil.intToInetAddress(localAddress);
        // A zero top byte skips the segment sweep and probes only the local address itself.
        boolean isValidMyIp = ((localAddress >> 24) & 0xff) != 0;
        if (isValidMyIp) {
            // probe the hosts of the local segment
            for (int j = 1; j <= 255; j++) {
                if (j == ((localAddress >> 24) + 255)) {
                    continue;
                }
                try {
                    // Keeps the low three bytes of localAddress and replaces only the top one,
                    // giving one address for each j.
                    InetAddress address = NetworkUtil.intToInetAddress((localAddress & 0xFFFFFF) | ((j + 255) << 24));
                    // The phone's own address is not probed.
                    if (!myIp.equals(address)) {
                        connect(new InetSocketAddress(address, port), 1);
                    }
                } catch (IOException ex) {
                }
            }
        } else {
            try {
                connect(new InetSocketAddress(myIp, port), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs until the task is cancelled or every probe has been closed; each select waits at
        // most 400 ms.
        while (!isCancelled() && selector.keys().size() > 0) {
            try {
                // Stale probes are closed only on a select that returns no ready key. Example: a
                // probe started at 1000 ms is closed by a sweep at 4200 ms, 200 ms past the limit.
                if (selector.select(400) <= 0) {
                    // drop connections still pending after 3 seconds
                    long currentTime = SystemClock.uptimeMillis();
                    for (SelectionKey key : selector.keys()) {
                        Attach attach = (Attach) key.attachment();
                        long alreadyWaitTime = currentTime - attach.time;
                        long overTime = alreadyWaitTime - 3000;
                        if (overTime > 0) {
                            closeKey(key);
                        }
                    }
                    continue;
                }
                Set<SelectionKey> selectedKeys = selector.selectedKeys();
                for (final Iterator<SelectionKey> it = selectedKeys.iterator(); it.hasNext(); ) {
                    final SelectionKey key = it.next();
                    // A key closed earlier may come back invalid; it is dropped without further
                    // work.
                    if (!key.isValid()) {
                        it.remove();
                        continue;
                    }
                    try {
                        Attach attach = (Attach) key.attachment();
                        if (key.isConnectable()) {
                            SocketChannel socketChannel = (SocketChannel) key.channel();
                            // finishConnect returning true means the port accepted; the host is
                            // published unless it is the phone's own address, and no further ports
                            // are tried for it.
                            if (socketChannel.finishConnect()) {
                                if (!myIp.equals(attach.address.getAddress()))
                                    publishProgress(attach.address);
                            } else {
                                // retry the host on the next port of the list
                                int portIndex = attach.portIndex;
                                // Example with ports {A, B, C}: A is tried with index 1, then B
                                // (ports[1]) with index 2, then C with index 3; after C fails, 3
                                // is not below 3, so the host is dropped.
                                if (portIndex > 0 && portIndex < ports.length) {
                                    InetAddress inetAddress = attach.address.getAddress();
                                    int newPort = ports[attach.portIndex];
                                    connect(new InetSocketAddress(inetAddress, newPort), attach.portIndex + 1);
                                }
                            }
                            // The finished probe's key is closed whether it connected or a retry
                            // was opened, since the retry has its own new key.
                            closeKey(key);
                        }
                    } catch (Exception e) {
                        // Only a refused connection moves on to the next port; other failures drop
                        // the host.
                        if (e.getMessage() != null && e.getMessage().contains("Connection refused")) {
                            // The attachment is still set here, because closeKey runs only after
                            // this check.
                            Attach attach = (Attach) key.attachment();
                            int portIndex = attach.portIndex;
                            if (portIndex > 0 && portIndex < ports.length) {
                                InetAddress inetAddress = attach.address.getAddress();
                                int newPort = ports[attach.portIndex];
                                connect(new InetSocketAddress(inetAddress, newPort), attach.portIndex + 1);
                            }
                        }
                        closeKey(key);
                    }
                    // Selected keys have to be removed by hand, or the selector would report the
                    // same key again on the next select.
                    it.remove();
                }

            } catch (IOException ignore) {

            }
        }
        // Also runs after cancellation, so pending sockets are closed however the loop ends.
        closeAllKeys();
        closeSelector();
        return null;
    }

    private void closeSelector() {
        // A ClosedSelectorException means the selector is already closed, so it is ignored like an
        // IOException.
        try {
            if (selector != null && selector.isOpen()) {
                selector.close();
            }
        } catch (IOException ignore) {
        } catch (ClosedSelectorException ignore) {
            if (ignore.getMessage() != null) {
            }
        }
    }

    @Override
    protected Void doInBackground(final Integer... ports) {
        return scanSegment(ports);
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Reached only when the task was not cancelled; a cancelled task reports through
        // onCancelled instead.
        listener.onScanFinished();
    }

    @Override
    protected void onProgressUpdate(InetSocketAddress... values) {
        super.onProgressUpdate(values);
        for (InetSocketAddress value : values) {
            listener.onAddressFound(value);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Cancelling from outside, as ScanDispatcher does, ends here rather than in onPostExecute.
        listener.onScanCancelled();

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The exception is thrown on the thread that called execute, before any scan work starts.
        if (listener == null) {
            throw new IllegalArgumentException("SegmentScanner must have a listener.");
        }
        listener.onScanStarted();
    }
}
