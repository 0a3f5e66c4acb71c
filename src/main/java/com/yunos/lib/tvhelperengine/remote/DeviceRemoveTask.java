/*
 * Runs DeviceManager.removeDevice for one device on the manager's Handler thread, where
 * postRemoveDevice queues it.
 */
package com.yunos.lib.tvhelperengine.remote;

class DeviceRemoveTask implements Runnable {
    final DeviceManager manager;
    final DeviceWrapper device;

    DeviceRemoveTask(DeviceManager manager, DeviceWrapper device) {
        this.manager = manager;
        this.device = device;
    }

    @Override
    public void run() {
        manager.removeDevice(device);
    }
}
