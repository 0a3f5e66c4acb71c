/*
 * TCP client for port 39621 that writes one-character commands. The host field must be set before
 * connect(), which opens the socket with a 3 s timeout and wraps its output stream. sendKey()
 * translates six Android key codes into digit strings and writes them. When a write fails or no
 * stream is open, it closes and reconnects, and the failed key is not resent.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;
import android.view.KeyEvent;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketClient {
	private Socket socket = null;
	private DataOutputStream output;
	String host;
	
	public final boolean connect() {
		return connectTo(host);
	}
	
	private boolean connectTo(String host) {
		boolean result = false;
		Socket socket = new Socket();
		try {
			// A refused or timed-out connect throws, leaving socket and output as they were and
			// the result false.
			socket.connect(new InetSocketAddress(host, 39621), 3000);
			if (socket.isConnected()) {
				this.socket = socket;
				try {
					this.output = new DataOutputStream(this.socket.getOutputStream());
				} catch (IOException e) {
					e.printStackTrace();
				}
				// True even if getOutputStream failed; output then stays null, and writeCommand
				// returns false.
				result = true;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	private boolean writeCommand(String cmd_str) {
		if (output != null && socket != null) {
			try {
				output.writeBytes(cmd_str);
				return true;
			} catch (IOException e) {
				reconnect();
				e.printStackTrace();
			}
		}
		return false;
	}
	
	private boolean reconnect() {
		disconnect();
		return connect();
	}

	public final void disconnect() {
		if (socket != null && socket.isConnected()) {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		output = null;
		socket = null;
	}
	
	/**
	 * Synchronized so that pool threads running SocketKeyTask write and reconnect one at a time.
	 * Codes not listed leave an empty command and nothing is written; for example, KEYCODE_HOME
	 * writes the single byte for '1'.
	 */
	public synchronized final void sendKey(int key) {
		String cmd_str = "";
		switch (key) {
			case KeyEvent.KEYCODE_DPAD_CENTER: {
				cmd_str = "2";
			}
			break;

			case KeyEvent.KEYCODE_VOLUME_UP: {
				cmd_str = "7";
			}
			break;

			case KeyEvent.KEYCODE_VOLUME_DOWN: {
				cmd_str = "8";
			}
			break;

			case KeyEvent.KEYCODE_MENU: {
				cmd_str = "4";
			}
			break;

			case KeyEvent.KEYCODE_BACK: {
				cmd_str = "3";
			}
			break;

			case KeyEvent.KEYCODE_HOME: {
				cmd_str = "1";
			}
			break;
		}
		if (!TextUtils.isEmpty(cmd_str)) {
			if (!writeCommand(cmd_str)) {
				reconnect();
			}
		}
	}
}
