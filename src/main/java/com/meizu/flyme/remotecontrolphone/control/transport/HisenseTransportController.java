/*
 * Remote control through the Interface_transport library. connect() opens a client connection to
 * the scanner's selected device and creates a cached thread pool only when that succeeds.
 * sendKey() hands each key to the pool as a HisenseKeyTask, which translates the code with
 * keyName() and writes it with sendRaw() through the shared transport field. close() disconnects
 * and nulls that field, so tasks that run afterwards send nothing.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.view.KeyEvent;

import com.hisense.hs_demo_control.Interface_transport;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HisenseTransportController implements RemoteController {
	
	/**
	 * Set before the connection attempt and read by isConnectedTo.
	 */
	private Device device;
	private ExecutorService executor;
	Interface_transport transport = null;
	
	@Override
	public final boolean connect() {
		boolean result = false;
		transport = new Interface_transport();

		// 查找设备
		Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
		if (device != null && device.ip != null) {
			this.device = device;
			try {
				// Success needs both a() returning true and client_connect returning 0; when a()
				// is false the connect call is skipped.
				if (transport.a() && transport.client_connect(device.ip.getHostAddress()) == 0) {
					result = true;
				}
				if (result) {
					// The executor exists only after a successful connect, so sendKey does nothing
					// before then.
					executor = Executors.newCachedThreadPool();
				}
			} catch (Throwable e) {
			}
		}
		return result;
	}

	@Override
	public final boolean isConnectedTo(Device target) {
		// Compares host address strings, so two Device objects with the same IP count as one
		// target; false when either side or its IP is null.
		return device != null && device.ip != null && target != null && target.ip != null && device.ip.getHostAddress().equals(target.ip.getHostAddress());
	}
	
	@Override
	public final void sendKey(int key) {
	    if (executor != null) {
	    	executor.execute(new HisenseKeyTask(this, key));
	    }
	}
	
	@Override
	public final void close() {
		if (transport != null) {
			try {
				// Disconnect errors are swallowed so that the field is still cleared below.
				transport.client_disconnect();
			} catch (Throwable e) {
				
			}
			transport = null;
		}
	}
	
	/**
	 * 海信电视 key名称, 主要用于大部分按键的转换
	 *
	 * @param key
	 *            按键
	 * @return 按键名称
	 */
	static String keyName(int key) {
		// Key codes not listed fall to default and return the empty string, which HisenseKeyTask
		// treats as nothing to send.
		String result = "";
		switch (key) {

			case KeyEvent.KEYCODE_POWER: {
				// 电源键
				result = "KEY_POWER";
			}
			break;

			case KeyEvent.KEYCODE_VOLUME_UP: {
				// 音量+
				result = "KEY_VOLUMEUP";
			}
			break;

			case KeyEvent.KEYCODE_VOLUME_DOWN: {
				// 音量-
				result = "KEY_VOLUMEDOWN";
			}
			break;

			case KeyEvent.KEYCODE_VOLUME_MUTE: {
				// 静音键
				result = "KEY_MUTE";
			}
			break;

			case KeyEvent.KEYCODE_DPAD_UP: {
				// 向上方向键
				result = "KEY_UP";
			}
			break;
			case KeyEvent.KEYCODE_DPAD_DOWN: {
				// 向下方向键
				result = "KEY_DOWN";
			}
			break;
			case KeyEvent.KEYCODE_DPAD_LEFT: {
				// 向左方向键
				result = "KEY_LEFT";
			}
			break;
			case KeyEvent.KEYCODE_DPAD_RIGHT: {
				// 向右方向键
				result = "KEY_RIGHT";
			}
			break;
			case KeyEvent.KEYCODE_DPAD_CENTER: {
				// 确认键
				result = "KEY_OK";
			}
			break;

			case KeyEvent.KEYCODE_HOME: {
				// Home键
				result = "KEY_HOME";
			}
			break;

			case KeyEvent.KEYCODE_MENU: {
				// 菜单
				result = "KEY_MENU";
			}
			break;

			case KeyEvent.KEYCODE_BACK: {
				// 返回键
				result = "KEY_RETURNS";
			}
			break;

			case KeyEvent.KEYCODE_0:
				// 数字0键
				result = "KEY_0";
				break;

			case KeyEvent.KEYCODE_1:
				// 数字1键
				result = "KEY_1";
				break;

			case KeyEvent.KEYCODE_2:
				// 数字2键
				result = "KEY_2";
				break;

			case KeyEvent.KEYCODE_3:
				// 数字3键
				result = "KEY_3";
				break;

			case KeyEvent.KEYCODE_4:
				// 数字4键
				result = "KEY_4";
				break;

			case KeyEvent.KEYCODE_5:
				// 数字5键
				result = "KEY_5";
				break;

			case KeyEvent.KEYCODE_6:
				// 数字6键
				result = "KEY_6";
				break;

			case KeyEvent.KEYCODE_7:
				// 数字7键
				result = "KEY_7";
				break;

			case KeyEvent.KEYCODE_8:
				// 数字8键
				result = "KEY_8";
				break;

			case KeyEvent.KEYCODE_9:
				// 数字9键
				result = "KEY_9";
				break;

			default:
				break;
		}

		return result;
	}
	
	/**
	 * 按键
	 *
	 * @param key_str
	 *            按键
	 */
	static void sendRaw(HisenseTransportController portal, String key_str) {
		// Reads the field once, so the null check and the send use the same object even if close()
		// runs meanwhile.
		Interface_transport transport = portal.transport;
		if (transport != null) {
			try {
				// Every key is sent with the same fixed arguments around its name; any Throwable
				// is ignored, so a failed send is silent.
				transport.send_keystr(2, 10, key_str, 0,
						1, 0);
			} catch (Throwable e) {
			}
		}
	}
	
}
