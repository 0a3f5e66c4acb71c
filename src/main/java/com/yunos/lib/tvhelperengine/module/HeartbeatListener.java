/*
 * Watches heartbeat answers (id 10200) for an IdcConnector. An answer with the expected sequence
 * re-arms the owner's timeoutTask on its handler. A wrong sequence fails the communicator. On a
 * connection error, any pending timeoutTask is cancelled and the listener detaches.
 */
package com.yunos.lib.tvhelperengine.module;

import com.yunos.tv.lib.ali_tvidclib.connection.Connection;
import com.yunos.tv.lib.ali_tvidclib.connection.ConnectionListener;
import com.yunos.tv.lib.ali_tvidclib.packet.Packet;
import com.yunos.tv.lib.ali_tvidclib.packet.SequencePacket;
import com.yunos.tv.lib.support.Logger;

class HeartbeatListener implements ConnectionListener
{
    final IdcConnector owner;
     
    HeartbeatListener(IdcConnector idcConnector) {
        owner = idcConnector;
    }

    @Override
    public void onError( Connection connection ) {
        Logger.info(owner.getTag(), "hit, mHeartBearListener");
        
        if ( owner.handler != null)
        {
            // Cancelling here keeps an already-posted timeoutTask from running after the error.
            owner.handler.removeCallbacks(owner.timeoutTask);
            
            // Clearing the handler marks the heartbeat as stopped for the owner.
            owner.handler = null;
        }
        
        owner.communicator.removeListener(this);
    }

    @Override
    public void onPacket( Connection connection, Packet packet ) {
        int id = packet.getId();
        if ( 10200 == id )
        {
            SequencePacket ans = (SequencePacket) packet;
            // the answer must carry the sequence of the last sent heartbeat
            if ( ans.seq == owner.sequencePacket.seq )
            {
                // A correct answer posts timeoutTask again to run 20000 ms later.
                owner.handler.postDelayed(owner.timeoutTask, 20000L);
            }
            else
            {
                Logger.error(owner.getTag(), "heartbear seq not correct");
                
                // A mismatched answer is treated as a broken link, and the shared communicator is
                // failed.
                owner.communicator.fail();
            }
        }
        
    }
    
}
