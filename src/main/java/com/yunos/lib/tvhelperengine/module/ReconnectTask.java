/*
 * A Runnable whose run asks the owning IdcConnector to send its next packet.
 */
package com.yunos.lib.tvhelperengine.module;

class ReconnectTask implements Runnable
{
    final IdcConnector owner;

    ReconnectTask(IdcConnector idcConnector) {
        owner = idcConnector;
    }

    @Override
    public void run() {
        
        owner.sendNextPacket();
    }
}
