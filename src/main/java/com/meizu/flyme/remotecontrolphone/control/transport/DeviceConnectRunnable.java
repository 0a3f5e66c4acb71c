/*
 * Starts connecting to a device, with control listeners first getting onConnectStart. If the
 * manager is already connected, only the IME timeout is started. Otherwise listeners get
 * onConnecting and then onAdbConnecting. If the ADB controller is already attached to this device,
 * the run goes straight to notifyConnecting; if not, ADB is asked to connect, with a
 * ConnectCallback reporting the result.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.callback.ActivateCallback;

import java.io.IOException;

/**
 * Task to connect device.
 */
class DeviceConnectRunnable implements Runnable {

    final ControllerImpl manager;
    final Device device;

    DeviceConnectRunnable(ControllerImpl manager, Device device) {
        this.manager = manager;
        this.device = device;
    }

    @Override
    public void run() {
        try {
            for (ActivateCallback listener : manager.controlListeners) {
                listener.onConnectStart();
            }
            boolean connected = manager.isConnected();
            if (!connected) {
                for (ActivateCallback listener : manager.controlListeners) {
                    listener.onConnecting();
                }
                for (ActivateCallback listener : manager.controlListeners) {
                    listener.onAdbConnecting();
                }
                boolean connectToDevice = manager.getAdbControl().isConnectedTo(device);
                if (connectToDevice) {
                    manager.notifyConnecting();
                } else {
                    manager.dispatchToAdb(new ConnectCallback(this));
                }
            } else {
                manager.startImeTimeout();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
