/*
 * Routes packets from the connection to the registry's EngineOptions callback. Id 10600 causes a
 * reset followed by a start-input call, id 10700 causes a reset only, and other ids are ignored.
 */
package com.yunos.lib.tvhelperengine.input;

import com.yunos.tv.lib.ali_tvidclib.connection.Connection;
import com.yunos.tv.lib.ali_tvidclib.connection.ConnectionListener;
import com.yunos.tv.lib.ali_tvidclib.packet.IdcRawPacket_Ime_StartInput;
import com.yunos.tv.lib.ali_tvidclib.packet.Packet;

class InputPacketListener implements ConnectionListener{
    final ModuleRegistry manager;

    InputPacketListener(ModuleRegistry moduleRegistry) {
        manager = moduleRegistry;
    }

    @Override
    public void onError( Connection connection ) {
        // After an error the listener detaches itself, so that connection delivers nothing more to
        // it.
        connection.removeListener(this);
    }

    @Override
    public void onPacket( Connection connection, Packet packet ) {
        int id = packet.getId();
        
        if ( 10600 == id )
        {
            // The callback is null after the registry is released, so both branches check it
            // first.
            if ( null != manager.callback )
            {
                manager.callback.onReset();
                
                // The cast depends on id 10600 packets being IdcRawPacket_Ime_StartInput
                // instances.
                manager.callback.onStartInput((IdcRawPacket_Ime_StartInput) packet);
            }
        }
        else if ( 10700 == id )
        {
            if ( null != manager.callback )
            {
                manager.callback.onReset();
            }
        }
    }
}
