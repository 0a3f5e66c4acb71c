/*
 * A Runnable that, when run, sends one device type to the owner's device listeners in iteration
 * order, on whichever thread runs it.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.callback.DeviceTypeListener;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;

/**
 * Passes the device type to {@link DeviceTypeListener#onConnected(DeviceType)}
 * of every registered device listener.
 */
class ListenerNotifier implements Runnable {
    final ControllerImpl owner;
    /**
     * Set at construction, so every listener gets the same value.
     */
    final DeviceType deviceType;

    ListenerNotifier(ControllerImpl owner, DeviceType deviceType) {
        this.owner = owner;
        this.deviceType = deviceType;
    }

    @Override
    public void run() {
        for (DeviceTypeListener listener : owner.deviceListeners) {
            listener.onConnected(deviceType);
        }
    }

}
