package com.meizu.flyme.remotecontrolphone.control.transport;

/**
 * Executor task that resends the stored packet after one second.
 */
class UdpDelayedSendTask implements Runnable
{
    final UdpRemoteControl owner;

    UdpDelayedSendTask(UdpRemoteControl remotecontrol)
    {
        owner = remotecontrol;
    }

    @Override
    public void run()
    {
        UdpRemoteControl.resendAfterDelay(owner, 1000L);
    }
}
