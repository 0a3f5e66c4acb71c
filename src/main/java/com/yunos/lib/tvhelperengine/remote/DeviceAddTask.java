/*
 * Applies one discovered device to DeviceManager's list on the manager's Handler thread. A device
 * already listed is replaced in place with no status event; otherwise addOrUpdateDevice adds it
 * and notifies listeners.
 */
package com.yunos.lib.tvhelperengine.remote;

import android.util.Log;

class DeviceAddTask implements Runnable {
    final DeviceManager manager;
    final DeviceWrapper device;

    DeviceAddTask(DeviceManager manager, DeviceWrapper device) {
        this.manager = manager;
        this.device = device;
    }

    @Override
    public void run() {
        try {
            int index = manager.indexOf(device);
            if (index >= 0) {
                manager.setDeviceAt(device, index);
            } else {
                manager.addOrUpdateDevice(device);
            }
        } catch (Exception e) {
            Log.e(DeviceManager.TAG, "deviceAdded in exception:" + e.toString());
        }
    }
}
