/*
 * Holds one TCP socket to host on port 7766 and writes text commands over it. connect() opens the
 * socket lazily and sends a greeting message first. write() sends a string and discards the socket
 * on any write error, so the next connect() starts over. Both methods lock on the instance, so key
 * tasks from a thread pool don't interleave.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TcpSocketClient
{
    public Socket socket;
    public DataOutputStream output;
    public String host;

    public TcpSocketClient()
    {
        host = "";
    }

    public final boolean connect()
    {
        boolean connected;
        synchronized (this)
        {
            if (socket == null)
            {
                socket = new Socket();
            }
            // A socket stays "connected" after the peer goes away; a dropped link is seen only when
            // a write fails, which discards the socket.
            if (socket.isConnected())
            {
                connected = true;
            } else
            {
                synchronized (this)
                {
                    try
                    {
                        // 3500 is the connect timeout in milliseconds.
                        socket.connect(new InetSocketAddress(host, 7766), 3500);
                        try
                        {
                            output = new DataOutputStream(socket.getOutputStream());
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                        // If this write fails, write() nulls socket, the isConnected() call below
                        // throws, and the catch reports false.
                        write("PHONE:PHONE_CONNECT=MI 4W已连接");
                        connected = socket.isConnected();
                    }
                    catch (Exception e)
                    {
                        // Any failure, such as an unresolvable host or a timeout, leaves no
                        // socket, so the next call starts with a fresh one.
                        socket = null;
                        output = null;
                        connected = false;
                    }
                }
            }
        }
        return connected;
    }

    public synchronized boolean write(String tcpMessage) {
        // Returns false without trying when no stream or socket is open, such as before connect()
        // or after close().
        if (output != null && socket != null && socket.isConnected())
        {
            try
            {
                output.writeBytes(tcpMessage);
                output.flush();
                return true;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                // The link is gone: the socket is dropped so that the next connect() opens a new one.
                try
                {
                    socket.close();
                }
                catch (IOException ignored)
                {
                }
                socket = null;
                output = null;
            }
        }
        return false;
    }

}
