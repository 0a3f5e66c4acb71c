/*
 * Ends a search window: reports STATUS_NOTFINDTV when no device was found, and always clears
 * DeviceManager.scanning.
 */
package com.yunos.lib.tvhelperengine.remote;

class ScanTimeoutTask implements Runnable {
    final DeviceManager manager;

    ScanTimeoutTask(DeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.devices.isEmpty()) {
            manager.updateStatus(ConnectionStatus.STATUS_NOTFINDTV);
        }
        manager.scanning = false;
    }
}
