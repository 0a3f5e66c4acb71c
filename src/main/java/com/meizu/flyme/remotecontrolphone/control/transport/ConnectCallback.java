/*
 * Receives the ADB connect outcome requested by DeviceConnectRunnable. On failure, every control
 * listener hears that ADB failed, and device listeners are then notified with ADB. On success, the
 * manager moves on to notifyConnecting. The type argument is ignored in both cases.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.callback.ActivateCallback;
import com.meizu.flyme.remotecontrolphone.callback.DeviceTypeListener;

class ConnectCallback implements DeviceTypeListener {

    final DeviceConnectRunnable parent;

    ConnectCallback(DeviceConnectRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onConnectFailed(DeviceType type) {
        for (ActivateCallback listener : parent.manager.controlListeners) {
            listener.onAdbConnectFailed();
        }
        parent.manager.notifyDeviceListeners(DeviceType.ADB);
    }

    @Override
    public void onConnected(DeviceType type) {
        parent.manager.notifyConnecting();
    }
}
