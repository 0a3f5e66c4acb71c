/*
 * Base for sockets bound to one Looper thread: construction creates a subclass channel, attaches a
 * callback that posts channel results to this thread's handler, registers the channel and records
 * the thread id for ThreadAsserts checks. Results arrive later in handleOp on that thread.
 */
package com.yunos.tv.lib.async.socket;

import android.os.Looper;

import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.Logger;

import java.io.IOException;

abstract class AsyncSocket {

	/**
	 * A Handler built with the default constructor binds to the constructing thread's Looper, so
	 * handleOp runs there.
	 */
	SocketEventHandler handler = new SocketEventHandler(this);

	private ChannelListener callback = new SocketCallbackPoster(this);

	NioChannel channel;

	private long threadId;

	AsyncSocket() throws IOException {
		// createChannel is a virtual call made from this constructor, so subclass fields are still
		// unset when it runs.
		setChannel(createChannel());
	}

	private void setChannel(NioChannel channel) {
		LogicAssert.check(channel != null);
		this.channel = channel;
		// Must precede register(), which asserts the callback is set.
		this.channel.setCallback(callback);
		this.channel.register();
		recordThread();
	}

	String tag() {
		return Logger.hexIdentity(this);
	}

	private void recordThread() {
		Looper looper = Looper.myLooper();
		if (looper != null) {
			threadId = looper.getThread().getId();
		} else {
			LogicAssert.check("asyn socket should only be created in "
			        + "a looped thread", false);
		}
	}

	public final void close() {
		ThreadAsserts.assertSocketThread(this, "socket close");
		if (channel != null) {
			channel.close();
			channel = null;
		}
		// Drops results already queued for this socket, so handleOp sees none after close.
		this.handler.removeMessages(1);
	}

	public final void setTimeout(int timeout) {
		ThreadAsserts.assertSocketThread(this, "set timeout");
		channel.setTimeout(timeout);
	}

	abstract void handleOp(int op, OpResult result);

	abstract NioChannel createChannel() throws IOException;

	final NioChannel getChannel() {
		LogicAssert.check(ThreadAsserts.isSocketOwnerThread(this));
		LogicAssert.check(channel != null);
		return channel;
	}

	final long getThreadId() {
		return threadId;
	}

}
