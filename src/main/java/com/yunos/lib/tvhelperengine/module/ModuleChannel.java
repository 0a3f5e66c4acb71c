/*
 * Gives one module its own view of a shared connection. The constructor attaches a
 * ChannelListener, and dispatchPacket passes the payload of each data packet whose module id
 * matches to every registered DataCallback. close detaches the listener and drops all callbacks,
 * so later packets go nowhere.
 */
package com.yunos.lib.tvhelperengine.module;

import java.util.HashSet;

import com.yunos.tv.lib.ali_tvidclib.connection.Connection;
import com.yunos.tv.lib.ali_tvidclib.connection.ConnectionListener;
import com.yunos.tv.lib.ali_tvidclib.packet.ModuleDataPacket;
import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.LogicAssert;

class ModuleChannel {
    /**
     * As a set, this holds each callback only once, so each callback gets one delivery per packet.
     */
    private HashSet<DataCallback> listeners = new HashSet<DataCallback>();
    private ConnectionListener listener = new ChannelListener(this);

    Connection connection;

    private int moduleId;

    ModuleChannel( Connection con, int id){
        
        LogicAssert.check(con != null);
        
        Logger.info( logTag(), "moduleID: " + id );
        
        this.connection = con;
        this.moduleId = id;
        
        this.connection.addListener(this.listener);
    }
    
    final void dispatchPacket(ModuleDataPacket msg) {

        LogicAssert.check(msg != null);
        
        // Other modules share the same connection, so packets addressed to a different id are
        // dropped here.
        if ( moduleId == msg.mid )
        {
            // Iterating over an array snapshot lets a callback change the set during delivery
            // without breaking the loop.
            Object[] obj = listeners.toArray();
            
            for ( int i = 0; i < obj.length ; i++ )
            {
                DataCallback l = (DataCallback) obj[i];
                
                l.onData(msg.data.array());
            }
        }
    }

    private String logTag(){
        return Logger.hexIdentity(this);
    }
    
    void close(){
        
        Logger.info( logTag(), "module ID: " + moduleId );
        
        // The listener is removed before the callbacks are cleared, so no dispatch can reach an
        // emptied set through this channel.
        this.connection.removeListener(this.listener);
        
        this.listeners.clear();
    }
}
