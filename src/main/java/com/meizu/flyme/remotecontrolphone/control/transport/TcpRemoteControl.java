/*
 * Remote control that sends key presses over TCP, port 7766, to the device selected in the
 * scanner. connect() builds a fresh TcpSocketClient for that device's address and creates the
 * thread pool only when it connects. sendKey() then hands each key to a TcpKeySendTask on that
 * pool. close() shuts the socket and stream but keeps the client and pool, so a later key press
 * reconnects.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TcpRemoteControl implements RemoteController
{
    private Executor executor;
    TcpSocketClient connection;

    public TcpRemoteControl()
    {
        executor = null;
        connection = null;
    }



    @Override
    public final void sendKey(int keyCode)
    {
        // Keys are dropped until a connect() has succeeded, because the executor is created only
        // then.
        if (executor != null && connection != null)
        {
            executor.execute(new TcpKeySendTask(this, keyCode));
        }
    }

    @Override
    public final boolean connect()
    {
        boolean connected;
        Device device = RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice();

        // A new client is made on every call, even when no device is selected; its host then stays
        // empty and isConnectedTo matches no device.
        connection = new TcpSocketClient();
        if (device != null && device.ip != null) {
            connected = false;
            connection.host = device.ip.getHostAddress();
            if (!TextUtils.isEmpty(connection.host) )
            {
                connected = connection.connect();
            }
        } else {
            connected = false;
        }
        if(connected){
            executor = Executors.newCachedThreadPool();
        }
        return connected;
    }

    @Override
    public final boolean isConnectedTo(Device device)
    {
        return connection != null && device != null && device.ip != null && connection.host.equals(device.ip.getHostAddress());
    }

    @Override
    public final void close()
    {
        if (connection != null && connection != null)
        {
            if (connection.output != null)
            {
                try
                {
                    connection.output.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                // Nulling the fields makes the client's next connect() build a new socket.
                connection.output = null;
            }
            if (connection.socket != null)
            {
                try
                {
                    connection.socket.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                catch (Throwable ignored){
                }
                connection.socket = null;
            }
        }
    }

}
