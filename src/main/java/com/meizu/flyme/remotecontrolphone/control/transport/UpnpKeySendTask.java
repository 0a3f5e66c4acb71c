package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one key press as a "down" request followed by an "up" request, for UpnpRemoteControl to its
 * url, or for UpnpController to the control url it gives, with that controller's key names.
 */
class UpnpKeySendTask implements Runnable
{
    final UpnpRemoteControl owner;
    final int keyCode;
    private final String controlUrl;

    UpnpKeySendTask(UpnpRemoteControl control, int code)
    {
        owner = control;
        keyCode = code;
        controlUrl = null;
    }

    UpnpKeySendTask(UpnpController controller, String url, int code)
    {
        owner = null;
        keyCode = code;
        controlUrl = url;
    }

    @Override
    public void run()
    {
        String keyName = owner != null ? UpnpRemoteControl.keyCodeName(keyCode) : UpnpController.keyCodeToName(keyCode);
        try {
            if (!TextUtils.isEmpty(keyName)) {
                URL url = owner != null ? owner.url : new URL(controlUrl);
                // Each request needs its own connection, because sendSoapRequest disconnects the
                // one it uses.
                HttpURLConnection upConnection = (HttpURLConnection) url.openConnection();
                UpnpRemoteControl.sendSoapRequest((HttpURLConnection) url.openConnection(), UpnpRemoteControl.buildKeyEventSoap(keyName, "down"));
                UpnpRemoteControl.sendSoapRequest(upConnection, UpnpRemoteControl.buildKeyEventSoap(keyName, "up"));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
