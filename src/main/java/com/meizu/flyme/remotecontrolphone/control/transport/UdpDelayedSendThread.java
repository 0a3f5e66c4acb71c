/*
 * Thread that waits half a second, then resends the owner's last built packet through its listen
 * socket if that socket is open.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

class UdpDelayedSendThread extends Thread
{
    final UdpRemoteControl owner;

    UdpDelayedSendThread(UdpRemoteControl control)
    {
        owner = control;
    }

    @Override
    public void run()
    {
        UdpRemoteControl.resendAfterDelay(owner, null, 500L);
    }
}
