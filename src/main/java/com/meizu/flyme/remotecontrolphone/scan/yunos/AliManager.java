/*
 * Connects the YunOS engine controller to scan listeners. start() registers this manager's device
 * and status listeners with the shared controller, stop() clears the controller and removes the
 * device listener, and refresh() asks the controller to refresh. The listeners list is
 * package-private because AliDeviceListener iterates it on each device event.
 */
package com.meizu.flyme.remotecontrolphone.scan.yunos;

import com.meizu.flyme.remotecontrolphone.scan.ScanStateListener;
import com.yunos.lib.tvhelperengine.remote.DeviceListener;
import com.yunos.lib.tvhelperengine.remote.EngineFacade;
import com.yunos.lib.tvhelperengine.remote.StatusListener;

import java.util.ArrayList;

public class AliManager {
	/**
	 * Plain ArrayList: duplicates are allowed, and remove drops only the first equal entry.
	 */
	ArrayList<ScanStateListener> listeners = new ArrayList<ScanStateListener>();
	private DeviceListener aliListener = new AliDeviceListener(this);
	private StatusListener stateListener = new AliEventListener(this);

	public AliManager(ScanStateListener listener) {
		listeners.add(listener);
	}

	public void start() {
		// The same listener instances are passed on every call, so start() after stop() re-adds
		// the same device listener object.
		EngineFacade.getController().addDeviceListener(aliListener); // 设置监听
		EngineFacade.getController().addStatusListener(stateListener);
	}

	public void addListener(ScanStateListener listener) {
		listeners.add(listener);
	}

	public void stop() {
		EngineFacade.getController().clear();
		EngineFacade.getController().removeDeviceListener(aliListener);
	}

	public void removeListener(ScanStateListener listener) {
		listeners.remove(listener);
	}

	public void refresh() {
		EngineFacade.getController().refresh();
	}
}
