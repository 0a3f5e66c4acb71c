/*
 * Relays scan events to the discovery fragment's listener: a scan start, a found device and a
 * removed device each ask for a refresh, and a finished scan is passed on. A found device is first
 * added to RemoteManager's scanner, so the refresh that follows can include it.
 */
package com.meizu.flyme.remotecontrolphone.fragment;

import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.scan.ScanStateListener;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

class DeviceDiscoveryCallback implements ScanStateListener {
    final DeviceDiscoveryFragment fragment;

    DeviceDiscoveryCallback(DeviceDiscoveryFragment deviceDiscoveryFragment) {
        fragment = deviceDiscoveryFragment;
    }

    @Override
    public void onScanStarted() {
       // listener is null once the fragment has detached, and events that arrive then are dropped.
       if (fragment.listener != null) {
           fragment.listener.onRefreshRequested();
       }
    }

    @Override
    public void onDeviceFound(Device device) {
        RemoteManager.INSTANCE.getDeviceScanner().addDevice(device);

        if (fragment.listener != null) {
            fragment.listener.onRefreshRequested();
        }
    }

    @Override
    public void onScanFinished() {
        if (fragment.listener != null) {
            fragment.listener.onScanFinished();
        }
    }

    @Override
    public void onDeviceRemoved(Device device) {
       if (fragment.listener != null) {
           fragment.listener.onRefreshRequested();
       }
    }
}
