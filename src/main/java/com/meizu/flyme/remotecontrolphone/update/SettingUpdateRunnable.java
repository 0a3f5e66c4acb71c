/*
 * Posted when the version is current or flag b is unset and the activity is a SettingActivity; it
 * only notifies the listener.
 */
package com.meizu.flyme.remotecontrolphone.update;

class SettingUpdateRunnable implements Runnable {
    final UpdateCheckCallback callback;

    SettingUpdateRunnable(UpdateCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        UpdateChecker.updateListener.onUpdateRequired();
    }
}
