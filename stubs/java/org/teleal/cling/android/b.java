/*
 * Stand-in for the UPnP library (not served by any registry): the router. While enabled it sends
 * SSDP searches and hands each reply to the registry. The SSDP address and port are the settings
 * upnp.ssdp.address and upnp.ssdp.port (system properties), 127.0.0.1 and 1900 by default, so no
 * search leaves the machine unless a setting says so.
 */
package org.teleal.cling.android;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.teleal.cling.c.h.af;
import org.teleal.cling.e.g;
import org.teleal.cling.g.Router;
import org.teleal.cling.g.f;

public class b implements Router {
    private final ReentrantLock lock = new ReentrantLock();
    private volatile boolean enabled = true;

    /** How long a search waits for replies, in milliseconds. */
    public int a() {
        return 3000;
    }

    /** Enables the router. */
    public void e() throws f {
        lock();
        try {
            enabled = true;
        } finally {
            lock.unlock();
        }
    }

    /** Disables the router: searches send nothing until it is enabled again. */
    public void f() throws f {
        lock();
        try {
            enabled = false;
        } finally {
            lock.unlock();
        }
    }

    private void lock() throws f {
        try {
            if (!lock.tryLock(6, TimeUnit.SECONDS)) {
                throw new f("router lock not acquired");
            }
        } catch (InterruptedException e) {
            throw new f("interrupted while acquiring the router lock");
        }
    }

    /** Sends an M-SEARCH for the target and adds the device of every reply to the registry. */
    void search(String target, g registry) throws IOException {
        if (!enabled) {
            return;
        }
        String host = System.getProperty("upnp.ssdp.address", "127.0.0.1");
        int port = Integer.getInteger("upnp.ssdp.port", 1900);
        DatagramSocket socket = new DatagramSocket();
        try {
            byte[] request = ("M-SEARCH * HTTP/1.1\r\nHOST: " + host + ":" + port
                    + "\r\nMAN: \"ssdp:discover\"\r\nMX: " + Math.max(1, a() / 1000)
                    + "\r\nST: " + target + "\r\n\r\n").getBytes("UTF-8");
            socket.send(new DatagramPacket(request, request.length, InetAddress.getByName(host), port));
            long end = System.currentTimeMillis() + a();
            byte[] buffer = new byte[2048];
            for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
                DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                socket.setSoTimeout((int) left);
                try {
                    socket.receive(reply);
                } catch (SocketTimeoutException e) {
                    break;
                }
                handleReply(new String(reply.getData(), 0, reply.getLength(), "UTF-8"), registry);
            }
        } finally {
            socket.close();
        }
    }

    private static void handleReply(String reply, g registry) {
        String location = null;
        String usn = null;
        for (String line : reply.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                String name = line.substring(0, colon).trim();
                if (name.equalsIgnoreCase("LOCATION")) {
                    location = line.substring(colon + 1).trim();
                } else if (name.equalsIgnoreCase("USN")) {
                    usn = line.substring(colon + 1).trim();
                }
            }
        }
        if (location == null || usn == null) {
            return;
        }
        int split = usn.indexOf("::");
        try {
            registry.add(new af(split < 0 ? usn : usn.substring(0, split)),
                    split < 0 ? null : org.teleal.cling.c.h.n.a(usn.substring(split + 2)),
                    new URL(location));
        } catch (IOException e) {
            // a reply with a malformed LOCATION is dropped
        }
    }
}
