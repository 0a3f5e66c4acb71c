/*
 * connect() reads the selected device, records its address and makes a thread pool. handshake()
 * then binds local port 1980, sends a connection request there and waits up to two seconds for an
 * exact accepted reply. The listen socket opened by the handshake carries every later send. Field
 * packet is shared: the handshake's delayed resend and each key press overwrite it, and the resend
 * sends whatever it holds when it wakes. close() clears the host and both sockets, after which
 * queued key tasks send nothing.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Controls a device over UDP: handshakes on port 1980, then sends each key's packet a second after
 * its press.
 */
public class UdpRemoteControl implements RemoteController
{
    private ExecutorService executor;
    private DatagramSocket socket;
    private DatagramSocket listenSocket;
    private DatagramPacket packet;
    /**
     * Receive buffer for the handshake reply; only the first getLength() bytes are compared, and
     * longer replies are cut at 1024 bytes.
     */
    private byte[] buffer;
    /**
     * Source port of the handshake reply; it stays 5555 when no reply arrives and is then used to
     * bind socket in connect().
     */
    private int port;
    private String host;

    public UdpRemoteControl()
    {
        buffer = new byte[1024];
        port = 5555;
        host = "";
    }

    /**
     * Sleeps for the given time, then sends the given packet, or the last packet built when none is
     * given, if the listen socket is still open.
     */
    static void resendAfterDelay(UdpRemoteControl owner, DatagramPacket keyPacket, long time)
    {
        try
        {
            Thread.sleep(time);
            if (owner.listenSocket != null)
            {
                owner.listenSocket.send(keyPacket != null ? keyPacket : owner.packet);
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        } catch (InterruptedException e)
        {
            // An interrupt ends the wait without sending.
            e.printStackTrace();
        }
    }

    /**
     * Any key not listed gets the connection request, including 0, which handshake() passes, so
     * pressing an unmapped key resends that request.
     */
    private static String keyCodeToCommand(int keyCode)
    {
        String command;

        switch (keyCode)
        {
            case KeyEvent.KEYCODE_HOME:
                command = "@str:action=SKY_COMMAND_INPUT_KEY_PRESS;type=input;params=SKY_KEY_HOME;";
                break;
            case KeyEvent.KEYCODE_BACK:
                command = "@str:action=SKY_COMMAND_INPUT_KEY_PRESS;type=input;params=SKY_KEY_BACK;";
                break;
            case KeyEvent.KEYCODE_MENU:
                command = "@str:action=SKY_COMMAND_INPUT_KEY_PRESS;type=input;params=SKY_KEY_MENU;";
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                command = "@str:action=SKY_COMMAND_INPUT_KEY_PRESS;type=input;params=SKY_KEY_UP;";
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                command = "@str:action=SKY_COMMAND_INPUT_KEY_PRESS;type=input;params=SKY_KEY_DOWN;";
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                command = "@str:action=SKY_COMMAND_INPUT_KEY_PRESS;type=input;params=SKY_KEY_LEFT;";
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                command = "@str:action=SKY_COMMAND_INPUT_KEY_PRESS;type=input;params=SKY_KEY_RIGHT;";
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                command = "@str:action=SKY_COMMAND_INPUT_KEY_PRESS;type=input;params=SKY_KEY_CENTER;";
                break;
            case KeyEvent.KEYCODE_POWER:
                command = "@str:action=SKY_COMMAND_INPUT_KEY_PRESS;type=input;params=SKY_KEY_POWER;";
                break;
            default:
                command = "@str:service=SkyRemoteCtrl;client=SKY;command=CONREQ;";
                break;
        }
        return command;
    }

    private boolean handshake()
    {
        boolean handshaked = false;
        // With a listen socket already open, no request is sent and false is returned, so a second
        // connect() without close() fails.
        if (listenSocket == null) {
            try {
                listenSocket = new DatagramSocket(1980);
                String command = keyCodeToCommand(0);

                if (!TextUtils.isEmpty(command)) {
                    // The buffer is sized to the command's bytes, so the 53-byte connection
                    // request gives a packet of exactly 53 bytes.
                    ByteBuffer byteBuffer = ByteBuffer.allocate(command.getBytes().length);
                    byteBuffer.put(command.getBytes(), 0, command.getBytes().length);
                    byte[] bytes = byteBuffer.array();
                    int byteLength = bytes.length;

                    Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();

                    // Without a selected device no packet is built, and packet keeps its earlier
                    // value.
                    if (device != null && device.ip != null) {
                        // The stored packet is what the delayed resend sends; a key replaces it.
                        packet = new DatagramPacket(bytes, byteLength, device.ip, 1980);

                        try {
                            if (listenSocket != null)
                                listenSocket.send(packet);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }

            // Send the connection request once more shortly after, in case the first one was lost
            new UdpDelayedSendThread(this).start();
            if (listenSocket != null) {
                DatagramPacket udpPacket = new DatagramPacket(buffer, buffer.length);
                try {
                    listenSocket.setSoTimeout(2000);
                    listenSocket.receive(udpPacket);
                    byte[] data = udpPacket.getData();
                    // The reply's source port is kept even when the reply is refused.
                    port = udpPacket.getPort();
                    String response = new String(data, 0, udpPacket.getLength());
                    // Only this exact text counts; any other reply closes the listen socket, so
                    // the next connect() can handshake again.
                    if (!TextUtils.isEmpty(response) && response.equals("@str:response=accepted;")) {
                        handshaked = true;
                    } else if (listenSocket != null) {
                        listenSocket.close();
                        listenSocket = null;
                    }
                } catch (SocketException e) {
                    // A SocketException leaves the listen socket open, so the next handshake
                    // returns false at once.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    // No reply in time: the socket is closed so that a later handshake can retry.
                    listenSocket.close();
                    listenSocket = null;
                }
            }
        }
        return handshaked;
    }

    @Override
    public final void sendKey(int keyCode)
    {
        if (executor != null && !executor.isShutdown())
        {
            byte[] bytes = keyCodeToCommand(keyCode).getBytes();
            // The packet goes to host on port 1980 and also replaces packet, so a pending
            // handshake resend sends this key instead.
            packet = new DatagramPacket(bytes, bytes.length, new InetSocketAddress(host, 1980));
            executor.execute(new UdpDelayedSendTask(this, packet));
        }
    }

    @Override
    public final boolean connect()
    {
        Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();

        if (device != null && device.ip != null)
        {
            host = device.ip.getHostAddress();
            // A new pool is made before the handshake, so keys can be queued even when it fails.
            executor = Executors.newCachedThreadPool();

            boolean connected = handshake();
            if (!connected)
            {
                try
                {
                    // This socket is bound to the recorded port; within this class it is only ever
                    // closed, in close().
                    socket = new DatagramSocket(port);
                }
                catch (SocketException e)
                {
                    e.printStackTrace();
                }
            }
            return connected;
        }
        return false;
    }

    @Override
    public final boolean isConnectedTo(Device device)
    {
        // Matches on the recorded address alone, so it is true after a failed handshake as well,
        // until close() clears host.
        return device != null && device.ip != null && host.equals(device.ip.getHostAddress());
    }

    @Override
    public final void close()
    {
        // The executor stays running; key tasks still queued find listenSocket null and send
        // nothing.
        host = "";
        if (socket != null)
        {
            socket.close();
            socket = null;
        }

        if (listenSocket != null)
        {
            listenSocket.close();
            listenSocket = null;
        }
    }

}
