/*
 * Drives a set-top box over an ADB shell session. connect looks up the selected device's address
 * and loads the key pair; when no key pair loads it runs a files-directory check task instead,
 * otherwise it starts the shell service and a connect task. Session events arrive through the
 * StreamListener callbacks, and onConnected sets the state to "success", which isSessionReady
 * requires before runCommand, sendKey or pushApk write to the shell. onData collects command
 * output until the shell prompt appears, then hands it to the ErrorListener registered by the
 * latest runCommand. close stops the session, detaches this listener and unbinds the service.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.content.Intent;
import android.content.ServiceConnection;
import android.text.TextUtils;

import com.meizu.flyme.remotecontrolphone.RCApplication;
import com.meizu.flyme.remotecontrolphone.control.adbimpl.AdbUtils;
import com.meizu.flyme.remotecontrolphone.control.adbimpl.buffer.CharRingBuffer;
import com.meizu.flyme.remotecontrolphone.control.adbimpl.connection.AdbStream;
import com.meizu.flyme.remotecontrolphone.control.adbimpl.connection.StreamListener;
import com.meizu.flyme.remotecontrolphone.control.adbimpl.service.ShellBinder;
import com.meizu.flyme.remotecontrolphone.control.adbimpl.service.ShellService;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.callback.DeviceTypeListener;
import com.meizu.flyme.remotecontrolphone.callback.ErrorListener;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.util.Logger;
import com.tananaev.adblib.AdbCrypto;

import java.io.InputStream;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implementation of sending data wrapped as ADB protocol to set top box.
 */
public class AdbController implements RemoteController, ControlCallback, StreamListener {

    private ExecutorService executor;
    AdbStream shell;
    ShellBinder shellService;
    Intent serviceIntent;
    InetAddress ip;
    /**
     * Session state string: "start" while a session is being opened, "success" after onConnected
     * and "fail" after onError; only "success" lets commands through.
     */
    private String state;
    /**
     * Output listeners keyed by the timestamp id that runCommand assigns; an entry is removed when
     * its command's output completes.
     */
    private HashMap<Long, ErrorListener> callbacks = new HashMap<Long, ErrorListener>();
    /**
     * Id of the most recent command; it stays 0 until the first runCommand, so output completing
     * before then goes to no listener.
     */
    private long callbackId = 0;
    /**
     * Shell output gathered for the pending command, replaced with an empty buffer once the prompt
     * ends it.
     */
    private StringBuffer outputBuffer = new StringBuffer("");
    private DeviceTypeListener listener;
    ServiceConnection serviceConnection;

    @Override
    public void sendKey(int keyCode) {
        // Sends the key through the shell's input keyevent command, so key code 4 becomes "input
        // keyevent 4"; nothing is written unless the session is ready, and no listener waits for
        // output.
        runCommand("input keyevent " + keyCode, null);
    }

    @Override
    public AdbCrypto openConnection(AdbStream session) {
        return AdbUtils.loadKeys(RCApplication.getInstance().getFilesDir());
    }

    @Override
    public void onOutput(AdbStream session, CharRingBuffer message) {

    }

    @Override
    public void connect(DeviceTypeListener listener) {
        this.listener = listener;

        // A device without an address reports ADB as failed right away through
        // onConnectFailed, without starting any service.
        ip = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice().ip;
        Logger.logDebug("connect to ip:" + ip);
        if (ip == null) {
            if (this.listener != null) {
                this.listener.onConnectFailed(DeviceType.ADB);
            }
        } else {
            executor = Executors.newCachedThreadPool();
            AdbCrypto keyPair = AdbUtils.loadKeys(RCApplication.getInstance().getFilesDir());
            // With no key pair loaded, the shell service is not started here; FilesDirCheckTask
            // runs on the executor instead.
            if (keyPair == null) {
                executor.execute(new FilesDirCheckTask(this));
            } else {
                startShellService();
            }
        }
    }

    final void startShellService() {
        serviceConnection = new AdbServiceConnection(this);
        serviceIntent = new Intent(RCApplication.getInstance(), ShellService.class);
        // The service is started, and the connect itself runs on its own thread through
        // AdbConnectTask.
        RCApplication.getInstance().startService(serviceIntent);

        new Thread(new AdbConnectTask(this)).start();
    }

    private AdbStream startSession(String ip, int timeout) {
        // Resetting to "start" keeps isSessionReady false until onConnected arrives for this
        // session.
        state = "start";
        AdbStream s = shellService.createSession(ip, timeout);
        shellService.addListener(s, this);
        s.startConnect();
        return s;
    }

    /**
     * Reuses a session the service already holds for this address and timeout, only re-adding this
     * controller as its listener; otherwise it opens a new one through startSession.
     */
    AdbStream obtainSession(String ip, int timeout) {
        AdbStream session = shellService.findSession(ip, timeout);
        if (session == null) {
            session = startSession(ip, timeout);
        } else {
            shellService.addListener(session, this);
        }
        return session;
    }

    @Override
    public void onData(AdbStream session, byte[] data, int len,
                  int which) {
        String dataStr = new String(data, len, which);
        // Output ending with the shell prompt completes the pending command.
        if (!dataStr.endsWith(":/ $ \0") && !dataStr.endsWith(":/ $ ")) {
            outputBuffer.append(dataStr);
        } else if (outputBuffer.length() != 0 || dataStr.contains("\r")) {
            outputBuffer.append(dataStr);
            if (callbackId > 0) {
                ErrorListener errorListener = callbacks.remove(callbackId);
                if (errorListener != null) {
                    errorListener.onError(outputBuffer.toString());
                }
            }
            // A fresh buffer starts the next command's output.
            outputBuffer = new StringBuffer("");
        }
    }

    @Override
    public void onError(AdbStream s, Exception e) {
        // Any stream error sets the state to "fail", so isSessionReady turns false and commands
        // stop being written.
        state = "fail";
        if (listener != null) {
            listener.onConnectFailed(DeviceType.ADB);
        }
    }

    @Override
    public boolean connect() {
        // Connects with no listener, so the outcome is reported nowhere, and returns false
        // whatever happens.
        connect(null);
        return false;
    }

    @Override
    public void runCommand(final String command, final ErrorListener errorListener) {
        if (isSessionReady()) {
            // The current time in milliseconds becomes the command id; a later command replaces
            // it, so completed output goes only to the newest command's listener.
            callbackId = System.currentTimeMillis();
            if (errorListener != null) {
                callbacks.put(callbackId, errorListener);
            }
            // The trailing newline makes the shell run the command.
            shell.write(command + "\n");
        }
    }

    @Override
    public boolean isConnectedTo(Device device) {
        // True only when the device's address equals the one connect used and the session is
        // ready.
        return ip != null && device != null && device.ip != null && ip.equals(device.ip) && isSessionReady();
    }

    @Override
    public boolean pushApk(InputStream apk, String name) {
        boolean pushed = false;
        if (isSessionReady()) {
            pushed = shell.pushApk(apk, name);
        }
        return pushed;
    }

    /**
     * Called when a session has connected.
     *
     * @param session the connected session
     */
    @Override
    public void onConnected(AdbStream session) {
        // Only the first onConnected moves the state to "success" and reports ADB to the listener;
        // later ones change nothing.
        if (isSessionReady()) {
            //as long as connect, it is adb mode, let it be
        } else {
            state = "success";
            if (listener != null) {
                listener.onConnected(DeviceType.ADB);
            }
        }
    }

    @Override
    public void onFailure(AdbStream session,
                  Exception e) {
        //do nothing
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void onClosed(AdbStream session) {
        //do nothing
    }

    public boolean isSessionReady() {
        // Ready means a shell exists and the state is exactly "success"; "start" and "fail" both
        // count as not ready.
        return shell != null && !TextUtils.isEmpty(state) && "success".equals(state);
    }

    @Override
    public void close() {
        // The session is stopped and detached only when the service and a shell both exist. The
        // shell is closed whenever a state was ever set, and the service is unbound only when
        // startShellService created its intent.
        if (shellService != null && shell != null) {
            shellService.stopSession(shell);
            shellService.removeListener(shell, this);
        }
        if (state != null) {
            AdbUtils.closeQuietly(shell);
        }
        if (serviceIntent != null) {
            RCApplication.getInstance().unbindService(serviceConnection);
        }
    }
}
