/*
 * Posted by scheduleScan to choose which TV to pair with. With no devices it reports that no TV
 * was found, and while connecting or connected it does nothing. Otherwise it matches the cached
 * current device, then the last device, against the manager's list. Without a match it reposts
 * itself every second up to 10 times, then pairs index 0. The status handler resets retryCount in
 * several states.
 */
package com.yunos.lib.tvhelperengine.remote;

class ScanTask implements Runnable {
    final RemoteControllerImpl controller;
    int retryCount;

    ScanTask(RemoteControllerImpl controller) {
        this.controller = controller;
        retryCount = 0;
    }

    public void resetRetry() {
        retryCount = 0;
    }

    @Override
    public void run() {
        /* No available results returned */
        if (controller.getCount() == 0) {
            controller.onNoTvFound();
            return;
        } 

        if (controller.status == ConnectionStatus.STATUS_RC_CONNECTING ||
                controller.status == ConnectionStatus.STATUS_RC_CONNECTED) return;

        int index = -1;
        DeviceEntry current = DeviceCache.getInstance().getDevice();
        DeviceEntry last = DeviceCache.getInstance().getLastDevice();

        // With no cache entries, index 0 is paired here. Because index stays -1, the retry branch
        // below also runs.
        if (current == null && last == null) {
            controller.checkDevicePair(0);
        }

        if (current != null) {
            index = controller.getDeviceIndex(current.udn, current.uuid);
        }
        // The last device is tried only when the current entry is absent or not listed.
        if (index == -1 && last != null) {
            index = controller.getDeviceIndex(last.udn, last.uuid);
        }
        
        if (index == -1) {
            // With retryCount 0 through 9, each run increments it and reposts after 1000 ms. The
            // run that sees 10 pairs index 0 and resets the count, so about ten seconds pass
            // before the fallback.
            if (retryCount < 10) {
                // retry up to 10 times before falling back to the first device
                retryCount++;
                controller.scheduleScan(1000);
            } else {
                controller.checkDevicePair(0);
                retryCount = 0;
            }
        } else {
            controller.checkDevicePair(index);
            controller.status = ConnectionStatus.STATUS_RC_CONNECTING;
            controller.notifyStatus();
        } 
    }
}
