/*
 * Remote control that sends key presses as UPnP SOAP KeyEvent requests over HTTP to port 4004 of
 * the selected device. connect() probes the device; on HTTP 200 it records the host and creates
 * the thread pool. sendKey() then queues an UpnpKeySendTask, which sends a down and an up request
 * through sendSoapRequest(), with bodies from buildKeyEventSoap(). close() shuts the pool down.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpnpRemoteControl implements RemoteController {
    private String host;
    private ExecutorService executor;
    /**
     * Endpoint set by connect() and read by UpnpKeySendTask; it is assigned before the probe, so
     * it stays set even when the probe fails.
     */
    URL url;

    public UpnpRemoteControl() {
        host = "";
        url = null;
    }

    /**
     * Unlisted keys give an empty name, and UpnpKeySendTask then sends nothing; MENU is sent under
     * the SETTINGS name.
     */
    static String keyCodeName(int androidKeyCode) {
        String keyName = "";
        switch (androidKeyCode) {
            case KeyEvent.KEYCODE_HOME:
                keyName = "WASU_HOME";
                break;

            case KeyEvent.KEYCODE_BACK:
                keyName = "BACK";
                break;

            case KeyEvent.KEYCODE_DPAD_UP:
                keyName = "DPAD_UP";
                break;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                keyName = "DPAD_DOWN";
                break;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                keyName = "DPAD_LEFT";
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                keyName = "DPAD_RIGHT";
                break;

            case KeyEvent.KEYCODE_DPAD_CENTER:
                keyName = "DPAD_CENTER";
                break;

            case KeyEvent.KEYCODE_MENU:
                keyName = "SETTINGS";
                break;

            case KeyEvent.KEYCODE_VOLUME_UP:
                keyName = "VOLUME_UP";
                break;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                keyName = "VOLUME_DOWN";
                break;

            default:
                keyName = "";
                break;
        }
        return keyName;
    }

    /**
     * Each HttpURLConnection serves one request, so callers pass a fresh one per call. Returns
     * true only for HTTP 200; any other status or exception gives false, and an exception skips
     * disconnect().
     */
    static boolean sendSoapRequest(HttpURLConnection connection, String soapXml) {
        boolean isOk = true;
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Chunked mode with 0 uses the default chunk size, so no Content-Length is needed for
            // the body.
            connection.setChunkedStreamingMode(0);
            connection.setRequestProperty("SOAPACTION", "urn:schemas-upnp-org:service:AVTransport:1#KeyEvent");
            connection.setRequestProperty("Content-type", "text/xml;charset=\"utf-8\"");
            connection.setRequestProperty("Connection", "close");
            OutputStream os = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(soapXml);
            writer.flush();
            writer.close();
            os.close();
            if (connection.getResponseCode() != 200) {
                isOk = false;
            }
            connection.disconnect();
        } catch (Exception e) {
            isOk = false;
        }
        return isOk;
    }

    static String buildKeyEventSoap(String keyName, String keyAction) {
        // For example ("BACK", "down") yields a KeyEvent body with <keyCode>BACK</keyCode> and
        // <keyAction>down</keyAction>.
        return String.format("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n<s:Body>\n<u:KeyEvent xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\">\n<keyCode>%s</keyCode>\n<keyAction>%s</keyAction>\n</u:KeyEvent>\n</s:Body>\n</s:Envelope>\n", new Object[]{
                keyName, keyAction
        });
    }

    @Override
    public final void sendKey(int keyCode) {
        // Keys are silently dropped until connect() has succeeded and set both url and executor,
        // and again once close() has shut the executor down.
        Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
        // The selected device is only checked to be present; keys go to url even if the selection
        // now differs from host.
        if (device != null && device.ip != null && executor != null && !executor.isShutdown() && url != null) {
            executor.execute(new UpnpKeySendTask(this, keyCode));
        }
    }

    @Override
    public final boolean connect() {
        Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
        if (device != null && device.ip != null) {
            if (TextUtils.isEmpty(device.ip.getHostAddress()))
                return false;
            try {
                url = new URL(String.format("http://%s:4004/AVTransport", device.ip.getHostAddress()));
                // Probe the device with a harmless key release before accepting the connection
                if (sendSoapRequest((HttpURLConnection) url.openConnection(), buildKeyEventSoap("DPAD_UP", "up"))) {
                    // host changes only after a 200 reply.
                    host = device.ip.getHostAddress();
                    executor = Executors.newCachedThreadPool();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return false;
    }

    @Override
    public final boolean isConnectedTo(Device device) {
        return device != null && device.ip != null && host.equals(device.ip.getHostAddress());
    }

    @Override
    public final void close() {
        // The url is kept; sendKey queues nothing once the executor is shut down.
        host = "";

        if (executor != null && !executor.isShutdown()) {
            // shutdownNow interrupts running send tasks and discards queued ones; a later
            // connect() makes a new pool.
            executor.shutdownNow();
        }

    }
}
