/*
 * Binding callback for AdbController. Once the shell service connects, it stores the binder and
 * opens a session the same way AdbConnectTask does, replacing any session already held. On
 * disconnect it clears shellService, so the next AdbConnectTask binds again.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.meizu.flyme.remotecontrolphone.control.adbimpl.service.AdbShellBinder;

class AdbServiceConnection implements ServiceConnection
{
    final AdbController controller;

    AdbServiceConnection(AdbController owner)
    {
        controller = owner;
    }

    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder)
    {
        // The cast assumes the bound service returns an AdbShellBinder; any other binder throws
        // ClassCastException here.
        controller.shellService = (AdbShellBinder)ibinder;
        if (controller.shell != null)
        {
            controller.shellService.releaseSession(controller.shell, controller);
        }
        controller.shell = controller.obtainSession(controller.ip.getHostAddress(), 5555);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentname)
    {
        // shell is kept, and the next connection releases it before opening a new one.
        controller.shellService = null;
    }
}
