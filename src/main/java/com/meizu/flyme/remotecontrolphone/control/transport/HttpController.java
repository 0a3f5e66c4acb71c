/*
 * Sends key codes to the selected device as HTTP requests on port 8899. connect probes the device
 * with key 0, and on an OK response it keeps the host address and creates the thread pool that
 * sendKey needs. Each key is then sent by an HttpSendTask on that pool. close clears the host and
 * shuts the pool down, after which keys are dropped and isConnectedTo reports false.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An implementation of {@link RemoteController} that using HTTP for connecting and sending keycode.
 */
public class HttpController implements RemoteController {
    private ExecutorService executor;
    private String host = "";

    @Override
    public final void sendKey(int keyCode) {
        Device tv = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
        // Keys are dropped silently when no device is selected, before a successful connect, or
        // after close.
        if (tv != null && tv.ip != null && executor != null && !executor.isShutdown()) {
            executor.execute(new HttpSendTask(this, tv, keyCode));
        }
    }

    @Override
    public final boolean connect() {
        boolean connected = false;

        Device tv = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
        if (tv != null && tv.ip != null) {
            host = tv.ip.getHostAddress();
            // An empty host address fails the connect before any request is made.
            if (TextUtils.isEmpty(host)) {
                return false;
            }

            try {
                URL url = new URL(String.format("http://%s:8899/send?key=%s", host, "0"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                // Send the request and check if the response header is OK.
                int rc = connection.getResponseCode();
                if (rc == HttpURLConnection.HTTP_OK) {
                    executor = Executors.newCachedThreadPool();
                    connected = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!connected) {
                // A device that refused the probe is not the one connected to.
                host = "";
            }
        }
        return connected;
    }

    @Override
    public final boolean isConnectedTo(Device device) {
        // An empty host, as before connect, after close or after a failed probe, never matches;
        // otherwise the host address strings are compared.
        return !TextUtils.isEmpty(host) && device != null && device.ip != null
                ? host.equals(device.ip.getHostAddress()) : false;
    }

    @Override
    public final void close() {
        host = "";
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
    }
}
