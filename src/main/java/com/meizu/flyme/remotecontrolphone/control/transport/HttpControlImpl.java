/*
 * Drives a device over plain HTTP on port 11211. connect probes the selected device by posting a
 * key-event XML envelope. Only if that post succeeds does it store the host and keep the url, then
 * create a thread pool. sendKey queues an HttpControlKeyTask on that pool, which posts a form body
 * to the same url. close clears the host and stops the pool, so later keys are dropped. The url
 * field is package-visible because the task reads it when it runs.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.util.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpControlImpl implements RemoteController {
    private String host = "";
    /**
     * Set by connect and read by HttpControlKeyTask on pool threads; close does not reset it.
     */
    URL url = null;
    /**
     * Exists only after a successful connect; sendKey checks it before queuing.
     */
    private ExecutorService executor;

    public HttpControlImpl() {
    }

    /**
     * Fills both placeholders in order, so ("DPAD_UP", "up") yields a keyCode element holding
     * DPAD_UP and a keyAction element holding up.
     */
    private static String buildKeyEventXml(String keyCode, String keyAction) {
        return String.format("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n" + "<s:Body>\n" + "<u:KeyEvent xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\">\n" + "<keyCode>%s</keyCode>\n" + "<keyAction>%s</keyAction>\n" + "</u:KeyEvent>\n" + "</s:Body>\n" + "</s:Envelope>\n", new Object[]{keyCode, keyAction});
    }

    /**
     * Decimal text of the code; for example 4 becomes "4", and negative codes keep their minus
     * sign.
     */
    static String keyCodeToString(int keyCode) {
        return String.valueOf(keyCode);
    }

    /**
     * Produces a single form field; for example "4" becomes "keycode=4".
     */
    static String buildKeyBody(String keyCode) {
        StringBuilder body = new StringBuilder();
        body.append("keycode=").append(keyCode);
        return body.toString();
    }

    /**
     * Returns true only when every step completes without an exception and the status is 200. Any
     * thrown exception, including a failed connection, turns into false rather than propagating.
     * Only the first line of the reply is read, and it is just logged.
     */
    static boolean postRequest(HttpURLConnection connection, String requestMessage) {
        boolean ret = true;

        BufferedWriter writer;
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Asks the server to drop the connection after this one exchange; each call opens its
            // own connection.
            connection.setRequestProperty("Connection", "close");
            OutputStream outputStream = connection.getOutputStream();
            writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            writer.write(requestMessage);
            writer.flush();
            // The body must be written and the stream closed before getResponseCode, because
            // asking for the status sends the request and ends the chance to write more.
            writer.close();
            outputStream.close();
            if(connection.getResponseCode() != 200) {
                ret = false;
            }

            // For error statuses HttpURLConnection throws here, so the catch below also yields
            // false.
            InputStream inputStream = connection.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
            String response = in.readLine();
            Logger.logDebug("response is "+ response);
            connection.disconnect();
        } catch (Exception e) {
            ret = false;
        }

        return ret;
    }

    @Override
    public void close() {
        // Clearing host makes isConnectedTo false for every device, even while a queued task is
        // still finishing.
        host = "";
        if(executor != null && !executor.isShutdown()) {
            // shutdownNow interrupts running tasks and drops queued ones, so keys not yet posted
            // are lost.
            executor.shutdownNow();
        }
    }

    @Override
    public boolean connect() {
        boolean ret = false;
        // The target is whatever device the scanner currently has selected, not a device passed
        // in.
        Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
        if(device != null && device.ip != null) {
            if (TextUtils.isEmpty(device.ip.getHostAddress())) {
                return false;
            }
            try {
                url = new URL(String.format("http://%s:11211", new Object[]{device.ip.getHostAddress()}));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // The device counts as reachable only if it accepts a probe key event.
                if (postRequest(connection, buildKeyEventXml("DPAD_UP", "up"))) {
                    ret = true;
                    host = device.ip.getHostAddress();
                    executor = Executors.newCachedThreadPool();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }


    @Override
    public boolean isConnectedTo(Device d) {
        // Compares by host address string; close() clears host, so no device matches afterwards.
        return !(d == null || d.ip == null) && host.equals(d.ip.getHostAddress());
    }

    @Override
    public void sendKey(int keyCode) {
        Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();
        // All checks must pass, otherwise the key is dropped silently with no error.
        if(device != null && device.ip != null && executor != null && !executor.isShutdown() && url != null) {
            executor.execute(new HttpControlKeyTask(this, keyCode));
        }
    }

}
