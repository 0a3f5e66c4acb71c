package com.meizu.flyme.remotecontrolphone.control;

import com.meizu.flyme.remotecontrolphone.entity.Device;

import java.io.Closeable;

/**
 * Controller for device.
 */
public interface Controller extends Closeable {

    /**
     * connect to the current device.
     *
     * @return true if connect device success, false otherwise.
     */
    public boolean connect();

    /**
     * check whether commands can be sent to this device.
     *
     * @return true if commands can be sent to the device.
     */
    public boolean isConnectedTo(Device device);
}
