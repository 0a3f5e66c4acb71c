/*
 * Declares a device-admin receiver that overrides no callbacks, plus a static helper for its
 * component name.
 */
package com.meizu.flyme.remotecontrolphone.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.ComponentName;
import android.content.Context;

public class LockScreenDeviceAdminReceiver extends DeviceAdminReceiver{

	/**
	 * The ComponentName pairs the given context's package with this receiver class.
	 */
	public static ComponentName getComponentName(final Context context) {
		return new ComponentName(context, LockScreenDeviceAdminReceiver.class);
	}

}
