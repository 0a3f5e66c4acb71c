package com.meizu.flyme.remotecontrolphone.control.transport;

import java.net.DatagramPacket;

/**
 * Executor task that sends the packet of one key press after one second.
 */
class UdpDelayedSendTask implements Runnable
{
    final UdpRemoteControl owner;
    final DatagramPacket packet;

    UdpDelayedSendTask(UdpRemoteControl remotecontrol, DatagramPacket keyPacket)
    {
        owner = remotecontrol;
        packet = keyPacket;
    }

    @Override
    public void run()
    {
        UdpRemoteControl.resendAfterDelay(owner, packet, 1000L);
    }
}
