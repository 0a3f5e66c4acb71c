/*
 * Final step of the IME chain. ImeSelectCallback hands it to a ConnectCheckRunnable 500 ms after
 * the keyboard is selected, and it reaches the controller through the select and enable callbacks
 * it was built from.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.callback.ActivateCallback;
import com.meizu.flyme.remotecontrolphone.callback.DeviceTypeListener;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;

/**
 * A failure sends onSelectStart and then onSelectEnd with nothing between. A connection starts the
 * IME timeout and query.
 */
class DeviceStateListener implements DeviceTypeListener {

    final ImeSelectCallback selectCallback;

    DeviceStateListener(ImeSelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public void onConnectFailed(DeviceType deviceType) {
        // The deviceType argument is not used.
        for (ActivateCallback activateCallback : this.selectCallback.enableCallback.controller.controlListeners) {
            activateCallback.onSelectStart();
        }
        for (ActivateCallback activateCallback : this.selectCallback.enableCallback.controller.controlListeners) {
            activateCallback.onSelectEnd();
        }
    }

    @Override
    public void onConnected(DeviceType deviceType) {
        // CommandDispatchTask judges the reply; if none comes within 5000 ms, ImeTimeoutTask runs.
        this.selectCallback.enableCallback.controller.startImeTimeout();
    }
}
