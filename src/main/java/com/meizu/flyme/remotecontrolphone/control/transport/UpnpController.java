package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An implementation of {@link RemoteController} that using UPnP for connection and sending keycode.
 */
public class UpnpController implements RemoteController {
    private ExecutorService executor;
    private String host = "";

    // Checks whether the device answers with its UPnP description.
    public static boolean isDeviceReachable(Device device) {
        boolean reachable = false;
        // Timeouts of 2000 ms to connect and 1000 ms to read bound the probe; any exception,
        // non-200 answer or empty address means unreachable.
        if (device != null && device.ip != null) {
            if (TextUtils.isEmpty(device.ip.getHostAddress())) return false;
            String address = String.format("http://%s:49152/description.xml",
                    device.ip.getHostAddress());
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setConnectTimeout(2000);
                connection.setReadTimeout(1000);
                // Send the request and check if the response header is OK.
                reachable = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
                connection.disconnect();
            } catch (Exception e) {
                // Do nothing.
            }
        }
        return reachable;
    }

    /**
     * Only D-pad, volume, power, home, menu and back keys are mapped; any other key code gives an
     * empty name.
     */
    static String keyCodeToName(int keyCode) {
        String keyName = "";
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                keyName = "Left";
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                keyName = "Right";
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                keyName = "Up";
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                keyName = "Down";
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                keyName = "Enter";
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                keyName = "VolumePlus";
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                keyName = "VolumeMinus";
                break;
            case KeyEvent.KEYCODE_POWER:
                keyName = "Power";
                break;
            case KeyEvent.KEYCODE_HOME:
                keyName = "Home";
                break;
            case KeyEvent.KEYCODE_MENU:
                keyName = "Menu";
                break;
            case KeyEvent.KEYCODE_BACK:
                keyName = "Back";
                break;
        }
        return keyName;
    }

    @Override
    public final void sendKey(int keyCode) {
        Device tv = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
        // The pool exists only after a successful connect and is shut down by close, so keys sent
        // before or after are dropped.
        if (tv != null && tv.ip != null && executor != null && !executor.isShutdown()) {
            String deviceDescUrl = String.format("http://%s:49152/upnp/control/tvcontrol1",
                    tv.ip.getHostAddress());
            executor.execute(new UpnpKeySendTask(this, deviceDescUrl, keyCode));
        }
    }

    @Override
    public final boolean connect() {
        // Should call open from non-UI thread, otherwise there will be a NetworkOnMainThreadException
        Device tv = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
        // Blocks on network I/O, so this must not run on the main thread. The address is read
        // again from the device rather than from an earlier result.
        if (!isDeviceReachable(tv)) return false;
        host = tv.ip.getHostAddress();
        executor = Executors.newCachedThreadPool();
        return true;
    }

    @Override
    public final boolean isConnectedTo(Device device) {
        // host is empty before a connect and after close, so no device matches then.
        return host != null && device != null && device.ip != null &&
                host.equals(device.ip.getHostAddress());
    }

    @Override
    public final void close() {
        host = "";
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
    }
}
