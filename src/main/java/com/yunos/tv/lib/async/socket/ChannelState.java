package com.yunos.tv.lib.async.socket;

/**
 * Channel state is managed in a linear direction: open -> closing -> closed.
 */
/* package */enum ChannelState {

	/**
	 * Channel has been initialized and opened.<br>
	 * The call close() should only be executed at this state.
	 */
	open,

	/**
	 * close() has been called; the channel is waiting to be released.
	 */
	closing,

	/**
	 * The underlying channel has been closed and its resources released.
	 */
	closed;

}
