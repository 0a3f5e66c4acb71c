/*
 * Runnable that issues one HTTP GET to a URL and reads only the status code. The body is
 * discarded, and the connection is then released.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import java.net.HttpURLConnection;
import java.net.URL;

class UrlPingTask implements Runnable {
    final String url;
    final DeviceRemoteConnection owner;

    UrlPingTask(DeviceRemoteConnection owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Reading the status is what actually sends the request.
            connection.getResponseCode();
            connection.disconnect();
            return;
        } catch (Exception e) {
            // Failures of the request are ignored.
        }
    }
}
