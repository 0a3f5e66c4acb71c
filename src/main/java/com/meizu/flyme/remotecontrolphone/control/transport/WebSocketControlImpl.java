/*
 * Remote control over a WebSocket at port 11231, path /ws. Commands travel as JSON RCMessages in
 * both directions. connect blocks until the socket opens, installs callbacks and sends an IME
 * version command once per new connection. Outgoing keys, keyboard keys and text are each wrapped
 * in a CommandPair and sent through dispatchCommand. Incoming text reaches dispatchMessage through
 * MessageCallback; it updates imeActive and forwards the command to one listener. A close or end
 * event calls close, which resets this state.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;

import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;
import com.meizu.flyme.remotecontrolphone.entity.CommandPair;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.IMEVersion;
import com.meizu.flyme.remotecontrolphone.entity.RCMessage;
import com.meizu.flyme.remotecontrolphone.callback.CommandListener;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.util.Logger;

import java.net.InetAddress;
import java.util.concurrent.ExecutionException;

public class WebSocketControlImpl implements CompletedCallback, RemoteController, RemoteListener {
    private WebSocket webSocket;
    private CommandListener listener = null;
    /**
     * Set only by INPUT_METHOD messages and reset by close; isConnectedTo requires it.
     */
    private boolean imeActive = false;
    private boolean versionSent = false;
    private InetAddress deviceAddress;
    /**
     * Guards against a second connect while one is waiting on the connect future; it is cleared on
     * each exit path and by close.
     */
    private boolean connecting = false;

    public WebSocketControlImpl() {

    }

    void dispatchMessage(String message) {
        if(!TextUtils.isEmpty(message)) {
            // An empty message or one that RCMessage cannot parse is ignored.
            RCMessage rcMessage = RCMessage.parseObject(message);
            if(rcMessage != null) {
                CommandPair commandPair = rcMessage.parseCommand();

                CommandPair.Command command = commandPair.getCommand();
                // UNKNOWN commands are neither used to update imeActive nor forwarded to the
                // listener.
                if(command != CommandPair.Command.UNKNOWN) {
                    String action = commandPair.getAction();
                    if(commandPair.getCommand() == CommandPair.Command.INPUT_METHOD) {
                        // The TV side reports which input method is active; only its own soft keyboard counts.
                        if(TextUtils.isEmpty(action) ||
                                !action.equals("com.meizu.flyme.remotecontroltv/.softkeyboard.SoftKeyboard") &&
                                        !action.equals("com.meizu.flyme.remotecontroltv/com.android.inputmethodcommon.softkeyboard.SoftKeyboard")){
                            imeActive = false;
                        } else {
                            imeActive = true;
                        }
                    }

                    // Every known command is forwarded, INPUT_METHOD included, after imeActive has
                    // been updated.
                    if(listener != null) {
                        listener.onCommand(commandPair);
                    }
                }
            }
        }
    }

    private String toJson(CommandPair commandPair) {
        return toRCMessage(commandPair).toJSONString();
    }

    /**
     * The version object carries code 1 and is sent as the action of an IME_VERSION command.
     */
    private void sendImeVersion() {
        IMEVersion version = new IMEVersion();
        version.setCode(1);
        dispatchCommand(CommandPair.fromKey(CommandPair.Command.IME_VERSION, version.toJSONString()));
    }

    private RCMessage toRCMessage(CommandPair commandPair) {
        RCMessage message = new RCMessage();
        // The sequence id is the send time in milliseconds.
        message.setSeqId(System.currentTimeMillis());
        message.setCommand(commandPair.getCommand().getKey());
        message.setAction(commandPair.getAction());
        return message;
    }

    @Override
    public void sendKey(int keyCode) {
        Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
        if (device!=null && device.ip != null && webSocket != null) {
            Logger.logDebug("sendCommand key:keycode, command:" + keyCode);
            // The Android key code travels as decimal text; for example 19 becomes the action "19"
            // under KEYCODE.
            CommandPair commandPair = CommandPair.fromKey(CommandPair.Command.KEYCODE, String.valueOf(keyCode));
            dispatchCommand(commandPair);
        }
    }

    @Override
    public void dispatchCommand(CommandPair commandPair) {
        Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
        // Sending needs both a selected device and a socket; otherwise the command is dropped
        // silently.
        if (device != null && device.ip != null && webSocket != null) {
            webSocket.send(toJson(commandPair));
        }
    }

    @Override
    public void setCommandListener(CommandListener listener) {
        // Only the first listener is kept; later calls do nothing until close clears it.
        if(this.listener == null) {
            this.listener = listener;
        }
    }

    /**
     * Registered as both the closed and the end callback, so either event tears the connection
     * down.
     */
    @Override
    public void onCompleted(Exception e) {
        Logger.logDebug("WebSocketControlImpl close by exception:" + e);
        close();
    }

    @Override
    public void dispatchText(String msg) {
        Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
        if (device != null && device.ip != null && webSocket != null) {
            Logger.logDebug("sendCommand key:text, command:" + msg);
            CommandPair commandPair = CommandPair.fromKey(CommandPair.Command.TEXT, msg);
            dispatchCommand(commandPair);
        }
    }

    @Override
    public boolean connect() {
        // Returns false rather than waiting when another connect is in progress.
        if(connecting) {
            return false;
        }
        // An open socket is reused; a closed one is discarded so a fresh connection can be made.
        if(webSocket != null) {
            if(webSocket.isOpen()) {
                return true;
            } else {
                webSocket.close();
                webSocket = null;
            }
        }
        connecting = true;
        Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
        if (device != null && device.ip != null) {
            if (TextUtils.isEmpty(device.ip.getHostAddress())) {
                connecting = false;
                return false;
            }
            // Recorded before the attempt; isConnectedTo compares it with InetAddress.equals.
            this.deviceAddress = device.ip;
            try {
                Future<WebSocket> connectFuture = AsyncHttpClient.getDefaultInstance().websocket(String.format("http://%s:11231/ws", device.ip.getHostAddress()), null, new WebSocketConnectCallback(this));
                try {

                    // Blocks the calling thread until the handshake finishes or fails; failures
                    // land in the catches below and leave webSocket null.
                    webSocket = connectFuture.get();
                    if (webSocket != null) {
                        versionSent = false;
                        // Callbacks are installed only after get returns, so frames sent before
                        // this are not handled here.
                        webSocket.setClosedCallback(this);
                        webSocket.setEndCallback(this);
                        webSocket.setStringCallback(new MessageCallback(this));

                        // versionSent was reset just above, so the version is sent once on each
                        // new connection.
                        if(!versionSent) {
                            sendImeVersion();
                            versionSent = true;
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag that get cleared, so callers can still see the
                    // interrupt.
                    Thread.currentThread().interrupt();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                connecting = false;
                // Reached after any inner failure too; the result depends only on whether a socket
                // was obtained.
                return webSocket != null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when no device is selected or the call to websocket itself throws.
        deviceAddress = null;
        connecting = false;
        return false;
    }

    /**
     * True only for the same address with an open socket, and only after the device reports its
     * own soft keyboard as the active input method.
     */
    @Override
    public boolean isConnectedTo(Device d) {
        return !(d == null || d.ip == null) && deviceAddress != null
                && deviceAddress.equals(d.ip) && webSocket != null && webSocket.isOpen() && imeActive;
    }

    @Override
    public void dispatchKey(int key) {
        Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
        if (device != null && device.ip != null && webSocket != null) {
            Logger.logDebug("sendCommand key:board, command:" + key);
            // Sent as a KEYBOARD command, unlike sendKey, which uses KEYCODE; for example 65
            // becomes the action "65".
            CommandPair commandPair = CommandPair.fromKey(CommandPair.Command.KEYBOARD, String.valueOf(key));
            dispatchCommand(commandPair);
        }
    }

    @Override
    public void close() {
        connecting = false;
        Logger.logDebug("WebSocketControlImpl close.");
        imeActive = false;
        // Clearing the listener means the caller must register again through setCommandListener
        // after reconnecting.
        listener = null;
        if(webSocket != null) {
            webSocket.close();
            webSocket = null;
        }
    }

}
