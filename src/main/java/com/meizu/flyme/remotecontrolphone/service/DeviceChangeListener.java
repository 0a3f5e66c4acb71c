/*
 * Callback without arguments that DeviceScanner calls after the selection changes or the device
 * list is cleared.
 */
package com.meizu.flyme.remotecontrolphone.service;

public interface DeviceChangeListener {

    void onDeviceChanged();
}
