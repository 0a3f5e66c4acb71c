package com.meizu.flyme.remotecontrolphone.control.sender;

import com.meizu.flyme.remotecontrolphone.control.KeySender;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

/**
 * Sends keys through the remote control of the selected device.
 */
public class DefaultKeySender implements KeySender {

    @Override
    public void sendKey(int keyCode) {
        // Looks up the remote control on each call rather than holding one.
        RemoteManager.INSTANCE.getRemoteControl().sendKey(keyCode);
    }
}
