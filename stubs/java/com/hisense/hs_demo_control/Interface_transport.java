/*
 * Stand-in for the TV maker's remote-control library (not served by any registry): the members
 * that HisenseTransportController calls, over a plain TCP line protocol to the TV on port 60030.
 * Each key goes as one line "KEY <name> <the other arguments>".
 */
package com.hisense.hs_demo_control;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class Interface_transport {
    public static final int PORT = 60030;

    private Socket socket;

    /** Prepares the library; always ready. */
    public boolean a() {
        return true;
    }

    /** Connects to the TV; 0 on success, -1 otherwise. */
    public int client_connect(String ip) {
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(ip, PORT), 3000);
            socket = s;
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public void send_keystr(int type, int mode, String key, int a, int b, int c) throws IOException {
        OutputStream out = socket.getOutputStream();
        out.write(("KEY " + key + " " + type + " " + mode + " " + a + " " + b + " " + c + "\n").getBytes("UTF-8"));
        out.flush();
    }

    public void client_disconnect() throws IOException {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }
}
