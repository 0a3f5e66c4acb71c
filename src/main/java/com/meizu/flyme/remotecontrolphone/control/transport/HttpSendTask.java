package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.entity.Device;

import java.net.HttpURLConnection;
import java.net.URL;

class HttpSendTask implements Runnable {
    final HttpController controller;
    final Device device;
    final int keyCode;

    HttpSendTask(HttpController controller, Device device, int keyCode) {
        this.controller = controller;
        this.device = device;
        this.keyCode = keyCode;
    }

    @Override
    public void run() {
        try {
            // Port 8899 as in HttpController.connect. The response code is read only so the
            // request is actually sent; its value is ignored, and the connection is released.
            URL url = new URL(String.format("http://%s:8899/send?key=%s",
                    device.ip.getHostAddress(), keyCode));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
