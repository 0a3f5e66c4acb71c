/*
 * Feeds module packets from the IDC connection into ModuleManager. Id 20000 is cast to
 * ModuleInfoPacket for onModulePacket and id 20300 to ModuleFinishPacket for onFinPacket; other
 * ids are ignored. ModuleManagerCallback adds it after login.
 */
package com.yunos.lib.tvhelperengine.module;

import com.yunos.tv.lib.ali_tvidclib.connection.Connection;
import com.yunos.tv.lib.ali_tvidclib.connection.ConnectionListener;
import com.yunos.tv.lib.ali_tvidclib.packet.ModuleFinishPacket;
import com.yunos.tv.lib.ali_tvidclib.packet.ModuleInfoPacket;
import com.yunos.tv.lib.ali_tvidclib.packet.Packet;

/**
 * a.  module online/offline
 * b.  module fin
 */
class ModulePacketListener implements ConnectionListener {
    final ModuleManager manager;
    ModulePacketListener(ModuleManager manager){
        this.manager=manager;
    }

    @Override
    public void onError(Connection comm) {
        // Detaches itself through the connector singleton, so IdcConnector must still be active.
        IdcConnector.getInstance().getCommunicator().removeListener(this);
    }

    @Override
    public void onPacket(Connection comm, Packet packet) {
        int id = packet.getId();
        if (20000 == id) {
            manager.onModulePacket((ModuleInfoPacket) packet);
        } else if (20300 == id) {
            manager.onFinPacket((ModuleFinishPacket) packet);
        }
    }
}
