/*
 * Maps a ControlType to a KeySender. The YunOS SDK type gets a YunOsKeySender, and the ADB and
 * socket types both get a DefaultKeySender. Each call builds a new instance, and an unhandled
 * value throws IllegalArgumentException.
 */
package com.meizu.flyme.remotecontrolphone.control;

import com.meizu.flyme.remotecontrolphone.control.sender.DefaultKeySender;
import com.meizu.flyme.remotecontrolphone.control.yunos.YunOsKeySender;

/**
 * Factory to create controller.
 */
public class ControllerFactory {

    public static KeySender create(ControlType type) {
        KeySender manager;
        switch (type) {
            case TYPE_YUNOS_SDK:
                manager = new YunOsKeySender();
                break;
            case TYPE_ADB:
                manager = new DefaultKeySender();
                break;
            case TYPE_SOCKET:
                manager = new DefaultKeySender();
                break;
            default:
                // A null type throws NullPointerException at the switch itself, before this branch
                // is reached.
                throw new IllegalArgumentException("Could not handle type:" + type);
        }
        return manager;
    }
}
