/*
 * Forwards module data packets (id 20100) from the shared connection to its ModuleChannel, which
 * filters them by module id. Other packet ids are ignored.
 */
package com.yunos.lib.tvhelperengine.module;

import com.yunos.tv.lib.ali_tvidclib.connection.Connection;
import com.yunos.tv.lib.ali_tvidclib.connection.ConnectionListener;
import com.yunos.tv.lib.ali_tvidclib.packet.ModuleDataPacket;
import com.yunos.tv.lib.ali_tvidclib.packet.Packet;

class ChannelListener implements ConnectionListener
{
    final ModuleChannel channel;

    ChannelListener(ModuleChannel moduleChannel) {
        channel = moduleChannel;
    }

    @Override
    public void onError( Connection connection ) {
        // The listener detaches from the channel's own connection, not from the connection
        // argument.
        channel.connection.removeListener(this);
    }

    @Override
    public void onPacket( Connection connection, Packet packet ) {
        int id = packet.getId();
        
        if ( 20100 == id )
        {
            channel.dispatchPacket((ModuleDataPacket) packet);
        }
        
    }
    
}
