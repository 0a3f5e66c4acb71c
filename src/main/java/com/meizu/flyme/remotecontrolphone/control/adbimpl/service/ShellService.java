package com.meizu.flyme.remotecontrolphone.control.adbimpl.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the ADB shell sessions alive apart from any screen; clients bind to it for its
 * AdbShellBinder.
 */
public class ShellService extends Service {
    private final AdbShellBinder binder = new AdbShellBinder();

    /**
     * Every bind returns this same instance, so all bound clients share one binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        binder.stopAll();
        super.onDestroy();
    }
}
