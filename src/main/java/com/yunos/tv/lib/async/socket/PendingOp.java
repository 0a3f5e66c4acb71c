/*
 * One outstanding operation of a NioChannel; timestamp 0 means registered but not yet started.
 */
package com.yunos.tv.lib.async.socket;

/* package */class PendingOp {

	final NioChannel channel;

	long timestamp;

	PendingOp(NioChannel channel) {
		this.channel = channel;
	}
}
