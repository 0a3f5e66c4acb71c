/*
 * Checks whether the manager is connected and reports the answer as a WEBSOCKET result. With a
 * callback, the answer goes to onConnected or onConnectFailed. Without one, a live connection
 * starts the IME timeout and a dead one notifies the device listeners.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.callback.DeviceTypeListener;

import java.io.IOException;

/**
 * Action to check current connection.
 */
class ConnectCheckRunnable implements Runnable {

    final ControllerImpl manager;
    final DeviceTypeListener callback;

    ConnectCheckRunnable(ControllerImpl manager, DeviceTypeListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean connected = false;
        try {
            // An IOException from the check is printed and counts as not connected.
            connected = manager.isConnected();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (callback != null) {
            if (connected) {
                callback.onConnected(DeviceType.WEBSOCKET);
            } else {
                callback.onConnectFailed(DeviceType.WEBSOCKET);
            }
        } else {
            if (connected) {
                manager.startImeTimeout();
            } else {
                manager.notifyDeviceListeners(DeviceType.WEBSOCKET);
            }
        }
    }
}
