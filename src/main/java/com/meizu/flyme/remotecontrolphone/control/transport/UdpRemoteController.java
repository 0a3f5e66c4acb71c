/*
 * Remote control over UDP datagrams. connect() only opens a DatagramSocket on any local port,
 * records the selected device's address and creates a cached thread pool; there is no handshake.
 * sendKey() runs a UdpKeyTask per key, which turns the code into an action name with keyName() and
 * has sendRaw() wrap it in a small JSON object sent to port 9900. close() clears the host and
 * closes the socket, after which sendRaw skips sending.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UdpRemoteController implements RemoteController {

	// UDP通讯
	private DatagramSocket socket;
	/**
	 * Set by connect and cleared by close. isConnectedTo compares against it, while sending uses
	 * the device looked up at send time.
	 */
	private String host = "";

	private ExecutorService executor;

	@Override
	public final boolean connect() {
		Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
		if (device == null || device.ip == null) {
			return false;
		}
		try {
			socket = new DatagramSocket();
		} catch (SocketException e) {
			e.printStackTrace();
			return false;
		}
		host = device.ip.getHostAddress();
		// Created only after the socket opens, so sendKey does nothing until connect succeeds.
		executor = Executors.newCachedThreadPool();
		return true;
	}

	@Override
	public final boolean isConnectedTo(Device target) {
		// Plain string comparison of addresses; false when the target or its IP is null.
		return host != null && target != null && target.ip != null && host.equals(target.ip.getHostAddress());
	}

	@Override
	public final void sendKey(int key) {
		if (executor != null) {
			executor.execute(new UdpKeyTask(this, key));
		}
	}

	@Override
	public final void close() {
		host = "";
		if (socket != null) {
			socket.close();
			socket = null;
		}
	}

	static String keyName(int key) {
		// Unlisted codes and DPAD_CENTER both give an empty name, so no datagram is sent for them.
		String result = "";
		switch (key) {

			case KeyEvent.KEYCODE_POWER: {
				// 电源键
				result = "power";
			}
			break;

			case KeyEvent.KEYCODE_VOLUME_UP: {
				// 音量+
				result = "volume_up";
			}
			break;

			case KeyEvent.KEYCODE_VOLUME_DOWN: {
				// 音量-
				result = "volume_down";
			}
			break;

			case KeyEvent.KEYCODE_VOLUME_MUTE: {
				// 静音键
				result = "mute";
			}
			break;

			case KeyEvent.KEYCODE_DPAD_UP: {
				// 向上方向键
				result = "up";
			}
			break;
			case KeyEvent.KEYCODE_DPAD_DOWN: {
				// 向下方向键
				result = "down";
			}
			break;
			case KeyEvent.KEYCODE_DPAD_LEFT: {
				// 向左方向键
				result = "left";
			}
			break;
			case KeyEvent.KEYCODE_DPAD_RIGHT: {
				// 向右方向键
				result = "right";
			}
			break;
			case KeyEvent.KEYCODE_DPAD_CENTER: {
				// 确认键
				result = "";
			}
			break;

			case KeyEvent.KEYCODE_HOME: {
				// Home键
				result = "home";
			}
			break;

			case KeyEvent.KEYCODE_MENU: {
				// 菜单
				result = "menu";
			}
			break;

			case KeyEvent.KEYCODE_BACK: {
				// 返回键
				result = "return";
			}
			break;

			case KeyEvent.KEYCODE_0:
				// 数字0键
				result = "num_0";
				break;

			case KeyEvent.KEYCODE_1:
				// 数字1键
				result = "num_1";
				break;

			case KeyEvent.KEYCODE_2:
				// 数字2键
				result = "num_2";
				break;

			case KeyEvent.KEYCODE_3:
				// 数字3键
				result = "num_3";
				break;

			case KeyEvent.KEYCODE_4:
				// 数字4键
				result = "num_4";
				break;

			case KeyEvent.KEYCODE_5:
				// 数字5键
				result = "num_5";
				break;

			case KeyEvent.KEYCODE_6:
				// 数字6键
				result = "num_6";
				break;

			case KeyEvent.KEYCODE_7:
				// 数字7键
				result = "num_7";
				break;

			case KeyEvent.KEYCODE_8:
				// 数字8键
				result = "num_8";
				break;

			case KeyEvent.KEYCODE_9:
				// 数字9键
				result = "num_9";
				break;

			default:
				break;
		}

		return result;
	}

	static void sendRaw(UdpRemoteController portal, String key_name) {
		if (!TextUtils.isEmpty(key_name)) {
			// For example, KEYCODE_VOLUME_UP gives {"CONTROL_ACTION":"volume_up"}; the names from
			// keyName contain no quotes, so no escaping is done.
			String json = "{\"CONTROL_ACTION\":\"" + key_name + "\"}";
			// The buffer is sized to exactly the encoded length, so array() returns just the
			// payload; getBytes() uses the platform default charset.
			ByteBuffer b = ByteBuffer.allocate(json.getBytes().length);
			b.put(json.getBytes(), 0, json.getBytes().length);
			byte buffer[] = b.array();
			int len = buffer.length;
			
			// The destination is the device selected now, not the stored host, so changing the
			// selection redirects keys.
			Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
			if(device == null || device.ip == null){
				return;
			}
			
			DatagramPacket send_packet = new DatagramPacket(buffer, len, device.ip, 9900);
			try {
				// Checked because close() may null the socket while tasks are still queued; send
				// errors are only printed.
				if (portal.socket != null) {
					portal.socket.send(send_packet);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
