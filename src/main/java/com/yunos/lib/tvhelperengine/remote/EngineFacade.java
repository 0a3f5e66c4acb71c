/*
 * Static entry point to the remote layer that passes every call to RemoteControllerImpl. startup
 * must come before the getters, and shutdown undoes startup.
 */
package com.yunos.lib.tvhelperengine.remote;

import android.content.Context;

import com.yunos.tv.lib.support.Logger;

public abstract class EngineFacade {

	public static void startup(Context context) {
		Logger.info("", "hit");
		RemoteControllerImpl.init(context);
		DeviceController controller = EngineFacade.getController();
		// The returned connection state is discarded.
		controller.isConnected();
	}

	public static void shutdown() {
		Logger.info("", "hit");
		RemoteControllerImpl.shutdown();
	}

	public static ObserverRegistry getRegistry() {
		return RemoteControllerImpl.getRemoteController();
	}

	public static DeviceController getController() {
		return RemoteControllerImpl.getDeviceController();
	}

}
