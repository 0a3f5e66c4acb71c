package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;

import java.net.HttpURLConnection;

/**
 * Sends one key press as a "down" request followed by an "up" request.
 */
class UpnpKeySendTask implements Runnable
{
    final UpnpRemoteControl owner;
    final int keyCode;

    UpnpKeySendTask(UpnpRemoteControl control, int code)
    {
        owner = control;
        keyCode = code;
    }

    @Override
    public void run()
    {
        String keyName = UpnpRemoteControl.keyCodeName(keyCode);
        try {
            if (!TextUtils.isEmpty(keyName)) {
                // Each request needs its own connection, because sendSoapRequest disconnects the
                // one it uses.
                HttpURLConnection upConnection = (HttpURLConnection) owner.url.openConnection();
                UpnpRemoteControl.sendSoapRequest((HttpURLConnection) owner.url.openConnection(), UpnpRemoteControl.buildKeyEventSoap(keyName, "down"));
                UpnpRemoteControl.sendSoapRequest(upConnection, UpnpRemoteControl.buildKeyEventSoap(keyName, "up"));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
