package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.control.Controller;

/**
 * Adds key sending to Controller's connect, target check and close, so callers can drive any
 * transport the same way.
 */
public interface RemoteController extends Controller {

    /**
     * send key to the device.
     *
     * @param keyCode the key code to send.
     */
    public void sendKey(int keyCode);
}
