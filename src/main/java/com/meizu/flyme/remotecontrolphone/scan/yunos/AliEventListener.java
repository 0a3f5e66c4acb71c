package com.meizu.flyme.remotecontrolphone.scan.yunos;

import com.yunos.lib.tvhelperengine.remote.c;
import com.yunos.lib.tvhelperengine.remote.h;
import com.yunos.lib.tvhelperengine.remote.i;
import com.yunos.lib.tvhelperengine.remote.q;

/**
 * Reads the engine's current device on each state change; the result is not used further.
 */
class AliEventListener implements h {

	final AliManager manager;

	AliEventListener(AliManager manager) {
		this.manager = manager;
	}

	@Override
	public void a(i status, Object id) {
		q curDevice = c.c().f_();
		if (curDevice != null) {
			curDevice.toString();
		}
	}
}
