/*
 * Sends key presses to the selected device over a TCP socket on port 4123, using one XML command
 * per line-based exchange. connect opens the socket, keeps its streams and creates a thread pool.
 * sendKey maps an Android key code to a KeyCode and queues a SocketKeyDownTask. That task calls
 * sendKeyAction, which builds the XML and goes through handleMessage. handleMessage writes the
 * message, reads one reply line and parses it with ResponseHandler. close tears everything down in
 * the reverse order. The streams, socket, host and pool are shared between the calling thread and
 * pool threads.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.Socket;
import java.net.SocketException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class SocketControlImpl implements RemoteController {
    private InputStream inputStream;
    private OutputStream outputStream;
    /**
     * Empty string while disconnected; isConnectedTo compares against it.
     */
    private String host = "";
    /**
     * Created only when connect gets an output stream; a pool thread carries out each queued key.
     */
    private ExecutorService executor;
    private Socket socket;

    public SocketControlImpl() {

    }

    /**
     * Maps the twelve listed Android key codes onto device key codes; for example
     * KEYCODE_DPAD_CENTER becomes TR_KEY_OK. Any other code returns null, and sendKey then drops
     * the key.
     */
    private KeyCode toKeyCode(int keycode) {
        KeyCode key = null;
        switch(keycode) {
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                key = KeyCode.TR_KEY_MUTE;
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                key = KeyCode.TR_KEY_VOL_UP;
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                key = KeyCode.TR_KEY_VOL_DOWN;
                break;
            case KeyEvent.KEYCODE_MENU:
                key = KeyCode.TR_KEY_MAINMENU;
                break;
            case KeyEvent.KEYCODE_HOME:
                key = KeyCode.TR_KEY_HOME;
                break;
            case KeyEvent.KEYCODE_BACK:
                key = KeyCode.TR_KEY_BACK;
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                key = KeyCode.TR_KEY_OK;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                key = KeyCode.TR_KEY_UP;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                key = KeyCode.TR_KEY_DOWN;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                key = KeyCode.TR_KEY_RIGHT;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                key = KeyCode.TR_KEY_LEFT;
                break;
            case KeyEvent.KEYCODE_POWER:
                key = KeyCode.TR_KEY_POWER;
                break;
        }

        return key;
    }

    /**
     * synchronized so that only one request and its reply line are on the socket at a time,
     * keeping each reply paired with its own request. It returns null when the socket is not open,
     * the output stream is null, or any exception occurs.
     */
    private synchronized String sendMessage(String message) {
        String response = null;
        if(isSocketOpen()) {
            try {
                if(outputStream != null) {
                    // Encodes with the platform default charset; the message carries no line
                    // terminator of its own.
                    outputStream.write(message.getBytes());
                    outputStream.flush();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    // Blocks until the peer sends a full line or closes the stream; the reply is
                    // expected on one line, and at end of stream the result is null.
                    response = reader.readLine();
                }
            } catch (InterruptedIOException ex) {
                ex.printStackTrace();
                System.out.println("postMessage throw InterruptedIOException " + ex.getLocalizedMessage());
                onSendFailed();
                return response;
            } catch (SocketException ex) {
                ex.printStackTrace();
                System.out.println("postMessage throw SocketException " + ex.getLocalizedMessage());
                onSendFailed();
                return response;
            } catch (IOException ex) {
                ex.printStackTrace();
                System.out.println("postMessage throw IOException " + ex.getLocalizedMessage());
                onSendFailed();
                return response;
            } catch (Exception ex) {
                ex.printStackTrace();
                System.out.println("postMessage throw Exception " + ex.getLocalizedMessage());
                onSendFailed();
                return response;
            }

            System.out.println("Connection has lost.");
        }

        return response;
    }

    private void onSendFailed() {
        // No recovery is attempted after a failed send.
    }

    private boolean parseResponse(String response) {
        boolean ok = false;
        // A new factory and parser are built for each reply.
        SAXParserFactory factory = SAXParserFactory.newInstance();

        try {
            ResponseHandler handler = new ResponseHandler(this);
            factory.newSAXParser().parse(new InputSource(new StringReader(response)), handler);
            // Parse errors are printed and leave ok false, so a reply that is not well formed
            // counts as a failure.
            ok = handler.isResponseOk();
        } catch (ParserConfigurationException ex) {
            ex.printStackTrace();
            System.out.println("parserXml throw ParserConfigurationException " + ex.getLocalizedMessage());
        } catch (SAXException ex) {
            ex.printStackTrace();
            System.out.println("parserXml throw SAXException " + ex.getLocalizedMessage());
        } catch (IOException ex) {
            ex.printStackTrace();
            System.out.println("parserXml throw IOException " + ex.getLocalizedMessage());
        }

        return ok;
    }

    @Override
    public void close() {
        host = "";
        // The pool is stopped before the streams are closed, so no new task starts once they begin
        // to close.
        if(executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }

        if(inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Each field is nulled even if closing it failed, so isSocketOpen turns false and
            // later sends return early.
            inputStream = null;
        }

        if(outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            outputStream = null;
        }

        if(socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            socket = null;
        }
    }

    @Override
    public void sendKey(int keyCode) {
        KeyCode key = toKeyCode(keyCode);
        // The executor exists only after connect succeeds and is shut down by close, so keys sent
        // before or after are dropped.
        if(key != null && executor != null && !executor.isShutdown()) {
            executor.execute(new SocketKeyDownTask(this, key));
        }
    }

    @Override
    public boolean connect() {
        boolean ret = false;
        Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
        // The check uses getIP, but host is taken from the host address of ip on the next line.
        if (device !=null && !TextUtils.isEmpty(device.getIP())) {
            host = device.ip.getHostAddress();
            try {
                // Blocks until the TCP connect succeeds or throws; the IOException path below
                // undoes any partial state.
                socket = new Socket(host, 4123);
                // Enables TCP keep-alive probes on the single long-lived connection.
                socket.setKeepAlive(true);
                inputStream = socket.getInputStream();
                outputStream = socket.getOutputStream();
                // Without an output stream the socket is released and host cleared, so the
                // connection counts as failed.
                if(outputStream == null) {
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        socket = null;
                    }
                    host = "";
                } else {
                    executor = Executors.newCachedThreadPool();
                    // After the Socket constructor succeeds this is true, so a successful connect
                    // returns true.
                    ret = socket.isConnected();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Releases the socket if the failure came after it was created, for example in
                // setKeepAlive or getInputStream.
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                    socket = null;
                }
                host = "";
            }
            return ret;
        } else {
            return ret;
        }
    }

    @Override
    public boolean isConnectedTo(Device d) {
        // Empty host never matches, because d's IP must be non-empty.
        return d != null && !TextUtils.isEmpty(d.getIP()) && host.equals(d.getIP());
    }

    /**
     * All three are set together in connect and cleared together in close.
     */
    private boolean isSocketOpen() {
        return socket != null && inputStream != null && outputStream != null;
    }

    /**
     * Builds one setKey command; for TR_DOWN it holds eventAction="TR_DOWN" and keyCode filled
     * from the KeyCode's toString. It returns whether the device replied with a response value of
     * true.
     */
    final boolean sendKeyAction(TouchAction touchAction, KeyCode keyCode) {
        StringBuilder message = new StringBuilder();
        message.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>").append("<root>").append("<action name=\"").append("setKey").append("\" eventAction=\"").append(touchAction.toString()).append("\" keyCode=\"").append(keyCode.toString()).append("\" /></root>");
        return handleMessage(message.toString());
    }

    /**
     * Checks the socket before sending; a closed socket, a null reply or a parse failure all give
     * false.
     */
    public boolean handleMessage(String message) {
        boolean ok = false;
        if(isSocketOpen()) {
            String response = sendMessage(message);
            System.out.println("Receive message = " + response);
            if(response != null) {
                ok = parseResponse(response);
            }
        }

        return ok;
    }

}
