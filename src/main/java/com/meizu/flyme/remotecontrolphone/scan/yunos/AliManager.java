package com.meizu.flyme.remotecontrolphone.scan.yunos;

import com.meizu.flyme.remotecontrolphone.scan.ScanStateListener;
import com.yunos.lib.tvhelperengine.remote.c;
import com.yunos.lib.tvhelperengine.remote.e;
import com.yunos.lib.tvhelperengine.remote.h;

import java.util.ArrayList;

/**
 * Bridges the YunOS remote engine's device and state callbacks to the scan listeners.
 */
public class AliManager {
	ArrayList<ScanStateListener> listeners = new ArrayList<ScanStateListener>();
	private e aliListener = new AliDeviceListener(this);
	private h stateListener = new AliEventListener(this);

	public AliManager(ScanStateListener listener) {
		listeners.add(listener);
	}

	public void start() {
		c.c().a(aliListener); // 设置监听
		c.c().a(stateListener);
	}

	public void addListener(ScanStateListener listener) {
		listeners.add(listener);
	}

	/**
	 * Only the device listener is detached; the state listener set in start() stays registered.
	 */
	public void stop() {
		c.c().e();
		c.c().b(aliListener);
	}

	public void removeListener(ScanStateListener listener) {
		listeners.remove(listener);
	}

	public void refresh() {
		c.c().g_();
	}
}
