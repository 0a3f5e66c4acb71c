/*
 * Maps a RemoteKey to an Android key code and sends it to the given device, with a short vibration
 * first when the shake_feedback preference is on. Devices of type ALI go through the YunOS SDK
 * controller; every other type goes through RemoteManager's remote control, and only when the key
 * code is positive.
 */
package com.meizu.flyme.remotecontrolphone.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.meizu.flyme.remotecontrolphone.control.ControlType;
import com.meizu.flyme.remotecontrolphone.control.ControllerFactory;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

public class RemoteKeySender {

	/**
	 * Cached on first use so later vibrations skip the system service lookup.
	 */
	private static Vibrator vibrator;

	private static void vibrate(Context context) {
		SharedPreferences sp = context.getSharedPreferences("remote_control_phone", Context.MODE_PRIVATE);
		// A missing preference counts as on.
		boolean vibrateOn = sp.getBoolean("shake_feedback", true);

		if (vibrateOn) {
			if (vibrator == null) {
				vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			}
			if (vibrator.hasVibrator()) {
				// Vibrates for 50 milliseconds, and only on hardware that has a vibrator.
				vibrator.vibrate(50);
			}
		}
	}

	public static void sendKey(Context cxt, Device device, RemoteKey remoteKey) {
		if (device == null) {
			return;
		}

		// Stays 0 for UNDEFINE, since the default branch sets nothing.
		int keyCode = 0;

		switch (remoteKey) {
		case UP:
			keyCode = KeyEvent.KEYCODE_DPAD_UP;
			break;
		case DOWN:
			keyCode = KeyEvent.KEYCODE_DPAD_DOWN;
			break;
		case LEFT:
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
			break;
		case RIGHT:
			keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
			break;
		case CENTER:
			keyCode = KeyEvent.KEYCODE_DPAD_CENTER;
			break;
		case BACK:
			keyCode = KeyEvent.KEYCODE_BACK;
			break;
		default:
			break;
		}

		switch (device.type) {
		case ALI:
			vibrate(cxt);
			// ALI devices are sent the code and vibrated even when it is 0, as for UNDEFINE.
			ControllerFactory.create(ControlType.TYPE_YUNOS_SDK).sendKey(keyCode);
			break;
		default:
			// The mapped key codes are all positive, so this drops only UNDEFINE.
			if (keyCode > 0) {
				vibrate(cxt);
				RemoteManager.INSTANCE.getRemoteControl().sendKey(keyCode);
			}
			break;
		}
	}
}
