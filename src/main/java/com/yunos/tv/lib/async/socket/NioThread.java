/*
 * Runs one selector loop on a single dedicated thread for all registered NioChannels. Other
 * threads add channels to registered and move them to closing under lock. Each loop pass destroys
 * the closing channels, registers each registered channel's pending ops, waits up to two seconds
 * for readiness, then dispatches ready ops and after them timed-out ops. Dispatching calls
 * performOps on the channel and registers the interest it returns, unless the channel has closed.
 * createInstance must come before getInstance, and shutdown interrupts the loop after checking
 * that every channel was removed.
 */
package com.yunos.tv.lib.async.socket;

import android.os.Handler;

import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.Logger;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class NioThread extends Thread {
    /**
     * Singleton set by createInstance and cleared by shutdown before the thread quits.
     */
    private static NioThread instance;
    /**
     * Guards registered and closing, which caller threads change and the loop reads.
     */
    private Object lock = new Object();
    /**
     * Channels served by the loop; the loop only works on copies taken under lock.
     */
    private HashSet<NioChannel> registered = new HashSet<NioChannel>();
    /**
     * Removed channels waiting to be destroyed on the NIO thread at the start of the next pass.
     */
    private HashSet<NioChannel> closing = new HashSet<NioChannel>();
    /**
     * Created in the constructor, so readyTask is delivered on the Looper of the thread that calls
     * createInstance.
     */
    private Handler handler = new Handler();
    private Runnable readyTask = new NioReadyTask(this);
    private Selector selector;
    /**
     * Set when run starts and reset to 0 on normal exit; getThreadId asserts while it is 0.
     */
    private long threadId;
    /**
     * One-shot callback run by readyTask.
     */
    SocketAction readyListener;

    private NioThread() {
        Logger.info(getLogTag(), "hit");
        start();
    }

    public static void createInstance() {
        LogicAssert.check("duplicate createInst", null == instance);
        instance = new NioThread();
    }

    /**
     * Registers the channel on the selector, or updates its key, with the given interest and the
     * channel as attachment; interest 0 keeps the key but selects nothing. A registration failure
     * is only logged.
     */
    private void registerInterest(NioChannel dev, int interest) {
        switch (interest) {
        case SelectionKey.OP_ACCEPT:
        case SelectionKey.OP_CONNECT:
        case SelectionKey.OP_READ:
        case SelectionKey.OP_READ | SelectionKey.OP_WRITE:
        case SelectionKey.OP_WRITE:
        case 0:
            break;
        default:
            LogicAssert.check("invalid interest ops: " + interest, false);
            break;
        }
        try {
            dev.getChannel().register(selector, interest, dev);
        } catch (IOException e) {
            Logger.error(getLogTag(), "failed to register nio channel with interest ops " + interest + ", ex: "
                    + e.toString());
        }
    }

    /**
     * Lets the channel perform the ready or timed-out ops and registers the next interest it
     * returns; a channel that closed meanwhile is left as it is.
     */
    private void dispatchInterest(NioChannel dev, int interest, boolean timedOut) {
        LogicAssert.check(dev != null);
        LogicAssert.check(0 != interest);
        final NioChannel nioChannel = dev;
        int nextInterest = nioChannel.performOps(interest, timedOut);

        if (!nioChannel.getChannel().isOpen()) {
            Logger.warn(getLogTag(), "nio channel is closed, dev: " + nioChannel);
            return;
        }
        registerInterest(nioChannel, nextInterest);
    }

    /**
     * Copies closing under lock so the caller can work on the copy without holding the lock; clear
     * also empties the set.
     */
    private NioChannel[] drainClosing(boolean clear) {
        NioChannel[] closed = null;
        synchronized (lock) {
            closed = new NioChannel[closing.size()];
            closing.toArray(closed);
            if (clear) {
                closing.clear();
            }
        }
        return closed;
    }

    /**
     * Clears instance first, so getInstance asserts afterwards and createInstance may be called
     * again.
     */
    public static void shutdown() {
        if (null != instance) {
            NioThread nt = instance;
            instance = null;
            nt.quit();
        }
    }

    public static NioThread getInstance() {
        LogicAssert.check("createInst not called", instance != null);
        return instance;
    }

    /**
     * Takes the ops the channel has queued and registers them; when none are pending, nothing is
     * registered.
     */
    private void reregisterPending(NioChannel ch) {
        int pendingInts = ch.activatePendingOps();
        if ((pendingInts & SelectionKey.OP_CONNECT) != 0 && ch.getChannel() instanceof SocketChannel
                && ((SocketChannel) ch.getChannel()).isConnected()) {
            // A connect that completed at once gets no OP_CONNECT readiness, so it is performed now.
            pendingInts = (pendingInts & ~SelectionKey.OP_CONNECT) | ch.performOps(SelectionKey.OP_CONNECT, false);
        }
        if (0 != pendingInts) {
            registerInterest(ch, pendingInts);
        }
    }

    final String getLogTag() {
        return Logger.hexIdentity(this);
    }

    /**
     * Drops a ready notification not yet delivered, asserts every channel was removed, then
     * interrupts; run drains closing once more before it closes the selector.
     */
    private void quit() {
        handler.removeCallbacks(readyTask);
        synchronized (lock) {
            LogicAssert.check(registered.size() + " NioDev is not closed", registered.isEmpty());
            Logger.warn(getLogTag(), "remain to-close dev count: " + closing.size());
        }
        Logger.info(getLogTag(), "hit");
        interrupt();
    }

    /**
     * Destroys removed channels on this thread, outside lock.
     */
    private void closeDrained() {
        NioChannel[] closed = drainClosing(true);
        for (NioChannel dev : closed) {
            dev.destroy();
        }
    }

    private void refreshInterests() {
        NioChannel[] registered = snapshotRegistered();
        for (NioChannel dev : registered) {
            reregisterPending(dev);
        }
    }

    /**
     * Waits at most 2000 ms so timed-out ops are still checked when nothing becomes ready; wakeup
     * and interrupt end the wait sooner. A failed select is logged and the selected set is still
     * read.
     */
    private void selectReady() {
        try {
            selector.select(2000);
        } catch (IOException e) {
            Logger.error(getLogTag(), "nio select failed: " + e.toString());
        }
        Set<SelectionKey> keys = selector.selectedKeys();
        if (null == keys || keys.size() <= 0) {
            return;
        }
        Iterator<SelectionKey> i = keys.iterator();
        while (i.hasNext()) {
            final SelectionKey key = i.next();
            // The selector never clears its selected set itself, so without this removal the key
            // would be handled again on the next pass.
            i.remove();
            NioChannel dev = (NioChannel) key.attachment();
            // readyOps may hold several bits, e.g. OP_READ|OP_WRITE, and they go to the channel
            // together.
            int interest = key.readyOps();

            dispatchInterest(dev, interest, false);
        }
    }

    /**
     * Passes the ops each channel reports as timed out to dispatchInterest with timedOut set,
     * after this pass's ready ops.
     */
    private void cancelInterests() {
        NioChannel[] registered = snapshotRegistered();
        for (NioChannel dev : registered) {
            int timedOut = dev.getTimedOutOps();
            if (0 == timedOut) {
                continue;
            }
            dispatchInterest(dev, timedOut, true);
        }

    }

    /**
     * Same copy under lock as drainClosing, so dispatching never holds lock.
     */
    private NioChannel[] snapshotRegistered() {
        NioChannel channels[];
        synchronized (lock) {
            channels = new NioChannel[registered.size()];
            registered.toArray(channels);
        }
        return channels;
    }

    /**
     * Must be called off the NIO thread; a duplicate add or a channel still waiting to close fails
     * the assertions. No wakeup is made, so the channel's ops may wait up to one select timeout
     * before being registered.
     */
    public void addChannel(NioChannel channel) {
        LogicAssert.check(channel != null);
        LogicAssert.check(!ThreadAsserts.isNioThread());

        synchronized (lock) {
            LogicAssert.check(registered.add(channel));
            LogicAssert.check(!closing.contains(channel));
        }
    }

    /**
     * Moves the channel from registered to closing and wakes the selector, so the loop destroys it
     * promptly on its own thread.
     */
    public void removeChannel(NioChannel channel) {
        LogicAssert.check(channel != null);
        LogicAssert.check(!ThreadAsserts.isNioThread());
        synchronized (lock) {
            LogicAssert.check(registered.remove(channel));
            LogicAssert.check(closing.add(channel));

        }
        wakeup();
    }

    /**
     * threadId is set before readyTask is posted, so once the ready listener has run this check
     * passes.
     */
    public long getThreadId() {
        LogicAssert.check("Nio Thread is not running", threadId != 0);
        return threadId;
    }

    /**
     * A no-op before run has opened the selector.
     */
    public void wakeup() {
        if (null != selector) {
            selector.wakeup();
        }
    }

    @Override
    public void run() {
        // Set first so that isNioThread works by the time the ready listener is notified.
        threadId = this.getId();
        handler.post(readyTask);
        try {
            Logger.info(getLogTag(), "nio thread start");
            selector = Selector.open();

            // Each pass runs in this order: destroy removed channels, register queued ops, select
            // and dispatch, then dispatch timeouts.
            while (!isInterrupted()) {
                closeDrained();
                refreshInterests();
                selectReady();
                cancelInterests();
            }
            // Destroys channels removed while the last pass ran.
            closeDrained();
            selector.close();
            Logger.info(getLogTag(), "nio thread exit");
        } catch (IOException e) {
            // A failure to open or close the selector ends the thread with an unchecked exception.
            throw new RuntimeException(e);
        }
        threadId = 0;
    }
}
