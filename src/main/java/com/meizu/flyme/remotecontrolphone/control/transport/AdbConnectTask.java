/*
 * Runnable that opens an ADB shell session for its AdbController. If no shell service is bound it
 * only starts binding; otherwise it releases any current session and obtains a new one to the
 * controller's ip on port 5555.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.content.Context;

import com.meizu.flyme.remotecontrolphone.RCApplication;

class AdbConnectTask implements Runnable
{
    final AdbController controller;

    AdbConnectTask(AdbController owner)
    {
        controller = owner;
    }

    @Override
    public void run()
    {
        if (controller.shellService == null)
        {
            // The session is then opened by AdbServiceConnection once binding completes.
            RCApplication.getInstance().bindService(controller.serviceIntent, controller.serviceConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        if (controller.shell != null)
        {
            // The old session goes back to the service before shell is overwritten, so its
            // reference is not lost.
            controller.shellService.releaseSession(controller.shell, controller);
        }
        controller.shell = controller.obtainSession(controller.ip.getHostAddress(), 5555);
    }
}
