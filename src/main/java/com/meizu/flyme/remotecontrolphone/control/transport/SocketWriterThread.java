/*
 * Worker thread that owns one TCP connection to port 8001 and streams key payloads taken from
 * keyQueue. run() connects with a 2 s timeout, tunes the socket and reports 1 to the listener, or
 * reports 2 when connecting throws. It enters its loop only with an open stream, taking key codes
 * and writing each payload buffer with a flush after each. Interruption or a write failure reports
 * -1, and the loop goes on until running is cleared, as ConnectionSession.disconnect() does.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.view.KeyEvent;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class SocketWriterThread extends Thread {

    /**
     * Filled by ConnectionSession.sendKey from other threads; a blocking queue lets take() wait
     * for the next key.
     */
    public BlockingQueue<Integer> keyQueue = new LinkedBlockingDeque<Integer>();
	Socket socket;
	private DataOutputStream output;
    String host;
    public StateListener listener;
    /**
     * Checked only at the top of each loop pass, so clearing it takes effect once the current
     * take() returns or is interrupted.
     */
    boolean running = true;
    
    public SocketWriterThread(String host, StateListener listener){
    	this.host = host;
    	this.listener = listener;
    }

    public final void run() {
        super.run();
        this.socket = new Socket();
        try {
        	this.socket.connect(new InetSocketAddress(this.host, 8001), 2000);
            if (this.socket != null) {
                this.output = null;
                this.output = new DataOutputStream(this.socket.getOutputStream());
                this.socket.setTcpNoDelay(true);
                this.socket.setKeepAlive(true);
                // The loop only writes, so this 10 ms read timeout does not affect sending.
                this.socket.setSoTimeout(10);
                this.socket.setReceiveBufferSize(32 * 1024);
                this.socket.setSendBufferSize(32 * 1024);
                // 已连接
                this.listener.onStateChanged(1);
            }
        } catch (IOException e) {
            // 创建连接失败
            this.listener.onStateChanged(2);
            e.printStackTrace();
        }

        if (this.output != null) {
            this.running = true;
            while (running) {
                try {
                	ByteBuffer list[] = null;

                    // Blocks until a key arrives; an interrupt ends the wait with
                    // InterruptedException.
                    int key = this.keyQueue.take();
                    // Each handled code selects an array of buffers; other codes leave list null
                    // and nothing is written.
                    switch (key) {

						case KeyEvent.KEYCODE_VOLUME_DOWN: {
							list = new ByteBuffer[] {
									
							};
						}
						break;

						case KeyEvent.KEYCODE_VOLUME_UP: {
							list = new ByteBuffer[] {
									
							};
						}
						break;

						case KeyEvent.KEYCODE_VOLUME_MUTE: {
							list = new ByteBuffer[] {
									
							};
						}
						break;

						case KeyEvent.KEYCODE_POWER: {
							list = new ByteBuffer[] {
									
							};
						}
						break;

						case KeyEvent.KEYCODE_MENU: {
							list = new ByteBuffer[] {
									
							};
						}
						break;

						case KeyEvent.KEYCODE_DPAD_UP: {
							list = new ByteBuffer[] {
									
							};
						}
						break;

						case KeyEvent.KEYCODE_DPAD_DOWN: {
							list = new ByteBuffer[] {
									
							};
						}
						break;

						case KeyEvent.KEYCODE_DPAD_LEFT: {
							list = new ByteBuffer[] {
									
							};
						}
						break;

						case KeyEvent.KEYCODE_DPAD_RIGHT: {
							list = new ByteBuffer[] {
									
							};
						}
						break;

						case KeyEvent.KEYCODE_DPAD_CENTER: {
							list = new ByteBuffer[] {
									
							};
						}
						break;

						case KeyEvent.KEYCODE_HOME: {
							list = new ByteBuffer[] {
									
							};
						}
						break;

						case KeyEvent.KEYCODE_BACK: {
							list = new ByteBuffer[] {
									
							};
						}
						break;
					}
                    if (list != null) {
                        for (ByteBuffer b : list) {
                            byte[] data = b.array();
                            // Empty buffers are skipped, so no zero-length write or flush is made.
                            if (data.length > 0) {
                                this.output.write(data);
                                this.output.flush();
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    // SessionStateListener answers -1 by reconnecting while retries remain.
                    listener.onStateChanged(-1);
                    e.printStackTrace();
                } catch (IOException e) {
                    // 发送按键失败
                    listener.onStateChanged(-1);
                    e.printStackTrace();
                }
            }
        }
    }
}
