/*
 * Posted by scheduleRetry to pair again with the remembered TV after a connection error. It exits
 * when no devices are known or a connection is in progress or up. Otherwise it looks up the udn
 * and uuid saved on the last successful connection, falls back to index 0 when none were saved,
 * and publishes CONNECTING.
 */
package com.yunos.lib.tvhelperengine.remote;

class SavedDeviceTask implements Runnable {
    final RemoteControllerImpl controller;

    SavedDeviceTask(RemoteControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        int dsize = controller.getCount();
        if (dsize <= 0) return;

        if (controller.status == ConnectionStatus.STATUS_RC_CONNECTING ||
                controller.status == ConnectionStatus.STATUS_RC_CONNECTED) {
            return;
        }

        // These keys are written by ControllerStatusHandler on a successful connection; a missing
        // key reads as empty.
        String udn = controller.prefs.getString("udn", "");
        String uuid = controller.prefs.getString("uuid", "");

        if (udn.equals("") && uuid.equals("")) {
            controller.checkDevicePair(0);
        } else {
            int pos = controller.getDeviceIndex(udn, uuid);

            if (pos != -1)
                controller.checkDevicePair(pos);
            else
                // The saved device is not listed: nothing is paired, so the status stays.
                return;
        }

        // This is reached only after checkDevicePair was called, and it overwrites whatever status
        // that call published.
        controller.status = ConnectionStatus.STATUS_RC_CONNECTING;
        controller.notifyStatus();
    }
}
