package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.entity.Device;

/**
 * An implementation of {@link RemoteController} that does nothing.
 */
public class NullController implements RemoteController {
    @Override
    public void sendKey(int keyCode) {
        // do nothing
    }

    @Override
    public boolean connect() {
        // Always reports success, so code that checks connect() keeps going without a device.
        return true;
    }

    @Override
    public boolean isConnectedTo(Device device) {
        // Never claims any device, so any target check by callers still fails.
        return false;
    }

    @Override
    public void close() {
    }
}
