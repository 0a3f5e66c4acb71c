/*
 * Wraps one non-blocking SelectableChannel and keeps at most one pending operation per
 * SelectionKey bit. registerOp fills a slot and wakes NioThread; activatePendingOps stamps new
 * slots with the current time and starts them through startOp; performOps runs started ops whose
 * bits are ready, re-registers unfinished ones and reports the rest to the callback;
 * getTimedOutOps lists started ops older than the timeout. The lock guards the channel, slots,
 * timeout and callback, and state moves from open to closing in close() and from closing to closed
 * in destroy(), which requires close() to have run first.
 */
package com.yunos.tv.lib.async.socket;

import android.util.SparseArray;

import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.Logger;

import java.io.IOException;
import java.nio.channels.SelectableChannel;
import java.util.concurrent.atomic.AtomicInteger;

/* package */abstract class NioChannel {

	private SelectableChannel channel;

	private ChannelListener callback;

	private Object lock = new Object();

	/**
	 * Milliseconds; -1 until setTimeout runs, 0 turns timeout checks off, and register and
	 * registerOp assert it is not negative.
	 */
	private int timeout = -1;

	private SparseArray<PendingOp> pendingOps = new SparseArray<PendingOp>(4);

	/**
	 * Cleared after the first failed op; from then on ready ops are dropped with a warning instead
	 * of performed.
	 */
	private boolean healthy = true;

	/**
	 * Holds a ChannelState ordinal; only close() and destroy() change it.
	 */
	private AtomicInteger state = new AtomicInteger(ChannelState.open.ordinal());

	public NioChannel() throws IOException {
		bind(openChannel());
	}

	private void bind(SelectableChannel channel) {
		LogicAssert.check(channel != null);
		synchronized (lock) {
			LogicAssert.check(this.channel == null);
			this.channel = channel;
			try {
				this.channel.configureBlocking(false);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}

			// one pending-op slot per NIO operation bit
			pendingOps.put(1, null);
			pendingOps.put(4, null);
			pendingOps.put(8, null);
			pendingOps.put(16, null);
		}
	}

	public abstract SelectableChannel openChannel() throws IOException;

	private String tag() {
		return Logger.hexIdentity(this);
	}

	public final int performOps(int availOps, boolean initiative) {
		LogicAssert.check(availOps != 0);
		int registeredOps = 0;
		synchronized (lock) {
			for (int i = 0; i < pendingOps.size(); i++) {
				PendingOp pendingOp = pendingOps.valueAt(i);
				// Skips empty slots and ops that activatePendingOps has not started yet.
				if (pendingOp == null || 0 == pendingOp.timestamp) {
					continue;
				}

				int key = pendingOps.keyAt(i);
				if ((availOps & key) != 0) {
					// Clearing the bit lets the assertion after the loop confirm that each ready
					// bit matched a started op.
					availOps &= ~key;
					pendingOps.put(key, null);
					if (healthy) {
						OpResult res = new OpResult();
						performOp(key, initiative, res);

						OpStatus status = res.getStatus();
						if (OpStatus.unfinished == status) {
							// An unfinished op gets a fresh unstarted slot, so the next
							// activatePendingOps starts it again; registerOp takes the lock again,
							// which Java allows for the thread already holding it.
							registerOp(key);
						} else {
							if (OpStatus.succ != status) {
								if (OpStatus.failed == status) {
									Logger.warn(tag(), "performNioOp " + key
									        + " failed");
									healthy = false;
								} else {
									LogicAssert.check(false);
								}
							}
							// Both succeeded and failed ops reach the callback, and it runs while
							// the lock is still held.
							callback.onOperation(key, res);
						}
					} else {
						Logger.warn(tag(), "device error, cannot perform NIO op: " + key);
					}
				} else {
					// Started ops that are not ready stay pending and are returned: with read and
					// write started and availOps 1, read is performed and 4 is returned.
					registeredOps = registeredOps | key;
				}
			}
		}

		LogicAssert.check(availOps == 0);
		return registeredOps;
	}

	public final void close() {
		Logger.info(tag(), "hit");
		LogicAssert.check(ChannelState.open.ordinal() == state.get());
		state.set(ChannelState.closing.ordinal());
		NioThread.getInstance().removeChannel(this);
	}

	public final void setTimeout(int seconds) {
		Logger.info(tag(), "timeout: " + seconds);
		LogicAssert.check("timeout value should be positive value, ",
		        seconds >= 0);
		LogicAssert.check("timeout valud should not be bigger than 180 seconds",
		        seconds <= 180);
		synchronized (lock) {
			// For example 30 seconds is stored as 30000 ms.
			timeout = (seconds * 1000);
		}
	}

	public abstract void performOp(int op, boolean initiative, OpResult result);

	public final void setCallback(ChannelListener callback) {
		LogicAssert.check(callback != null);
		synchronized (lock) {
			LogicAssert.check(this.callback == null);
			this.callback = callback;
		}
	}

	public final SelectableChannel getChannel() {
		synchronized (lock) {
			LogicAssert.check(channel != null);
			return channel;
		}
	}

	public final void registerOp(int op) {
		synchronized (lock) {
			LogicAssert.check(timeout >= 0);
			// One outstanding op per bit; the slot must be empty, as performOps leaves it.
			LogicAssert.check(pendingOps.get(op) == null);
			pendingOps.put(op, new PendingOp(this));
		}

		NioThread.getInstance().wakeup();
	}

	public final void register() {
		synchronized (lock) {
			LogicAssert.check(channel != null);
			LogicAssert.check(callback != null);
			LogicAssert.check(timeout >= 0);
		}

		NioThread.getInstance().addChannel(this);
	}

	public abstract void startOp(int ops);

	public final int activatePendingOps() {
		int ops = 0;
		synchronized (lock) {
			for (int i = 0; i < pendingOps.size(); i++) {
				PendingOp op = pendingOps.valueAt(i);
				if (op != null) {
					// Only unstarted ops are stamped and started, so the returned bits are just
					// those started by this call.
					if (0 == op.timestamp) {
						ops = ops | pendingOps.keyAt(i);
						op.timestamp = System.currentTimeMillis();
						startOp(pendingOps.keyAt(i));
					}
				}
			}

			return ops;
		}
	}

	public final int getTimedOutOps() {
		int ops = 0;
		synchronized (lock) {
			// A zero timeout turns timeout checks off.
			if (timeout == 0) {
				return ops;
			}

			LogicAssert.check("mTimeout=" + timeout, timeout > 0);
			for (int i = 0; i < pendingOps.size(); i++) {
				PendingOp op = pendingOps.valueAt(i);
				if (op == null || 0 == op.timestamp) {
					continue;
				}

				// Elapsed time is in ms: stamped at 10000, checked at 40500 with a timeout of
				// 30000 gives 30500, so the bit is reported; the slot itself is left in place.
				if ((int) (System.currentTimeMillis() - op.timestamp) >= timeout) {
					ops = ops | pendingOps.keyAt(i);
					Logger.warn(tag(), "dev " + this + " timeout ops: " + ops);
				}
			}

			return ops;
		}
	}

	public final void destroy() {
		Logger.info(tag(), "hit");
		LogicAssert.check(ChannelState.closing.ordinal() == state.get());
		state.set(ChannelState.closed.ordinal());

		synchronized (lock) {
			LogicAssert.check(channel != null);
			try {
				channel.close();
			} catch (IOException e) {
				Logger.error(tag(), "close NIO channel failed: " + e.toString());
			}

			channel = null;
			pendingOps.clear();
			// With the slot map gone, no other method of this channel may run after destroy.
			pendingOps = null;

			LogicAssert.check(callback != null);
			callback = null;
		}
	}

}
