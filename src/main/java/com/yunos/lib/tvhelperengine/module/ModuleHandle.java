/*
 * One open remote module, created on the main thread from a descriptor, version and numeric id.
 * Construction opens a ModuleChannel on IdcConnector's communicator and then sends a sync packet
 * carrying the id. release, also on the main thread, closes the channel and sends a finish packet
 * unless the connection is in error state or the id is 0.
 */
package com.yunos.lib.tvhelperengine.module;

import com.yunos.tv.lib.ali_tvidclib.connection.ConnectionState;
import com.yunos.tv.lib.ali_tvidclib.packet.ModuleFinishPacket;
import com.yunos.tv.lib.ali_tvidclib.packet.ModuleSyncPacket;
import com.yunos.tv.lib.ali_tvidclib.packet.Packet;
import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.MainThread;

/**
 * INFO:
 * 
 * 遥控模块句柄
 * 
 */
public class ModuleHandle {
    private ModuleId descriptor;
    private int version;
    private int moduleId;
    private ModuleChannel channel;

    @SuppressWarnings("unused")
    ModuleHandle(){
        // The no-argument constructor always fails this check; only the three-argument constructor
        // is meant to be used.
        LogicAssert.check(false);
    }

    ModuleHandle( ModuleId descriptor, int version, int id){
        
        LogicAssert.check(MainThread.isMainThread());
        LogicAssert.check(null != descriptor);
        
        Logger.info( logTag(), "module: " + descriptor );
        
        this.descriptor = descriptor;
        this.version = version;
        this.moduleId = id;
        
        // The channel listens before the sync goes out, so packets that answer the sync are not
        // missed.
        this.channel = new ModuleChannel(IdcConnector.getInstance().getCommunicator(), moduleId);
        
        sendSyn();
    }
    
    private String logTag(){
        return Logger.hexIdentity(this);
    }
    
    private void sendSyn(){
        Logger.info( logTag(), "do send syn" );
        
        Packet packet = new ModuleSyncPacket();
        
        ((ModuleSyncPacket) packet).mid = moduleId;
        
        IdcConnector.getInstance().getCommunicator().send(packet);
    }

    private void sendFin() {

        ConnectionState state = IdcConnector.getInstance().getCommunicator().getState();
        
        Logger.info(logTag(), "connection stat: " + state);
        
        // A finish packet is not sent on a connection already in error state.
        if ( ConnectionState.error == state )
        {
            Logger.info( logTag(), "skip because connection error" );
        }
        else if ( moduleId == 0 )
        {
            Logger.info( logTag(), "skip because no moudle ID" );
        }
        else
        {
            Logger.info( logTag(), "do send fin" );
            
            Packet packet = new ModuleFinishPacket();
            
            ((ModuleFinishPacket) packet).mid = moduleId;
            
            IdcConnector.getInstance().getCommunicator().send(packet);
        }
    }
    
    void release(){
        
        LogicAssert.check(MainThread.isMainThread());
        
        Logger.info( logTag(), "module: " + descriptor );
        
        // A second release skips closing the channel, but sendFin still runs on every call.
        if ( null != channel )
        {
            channel.close();
            
            channel = null;
        }
        
        sendFin();
    }

    ModuleId getDescriptor() {
        return descriptor;
    }

    int getModuleId() {
        return moduleId;
    }
    
    @Override
    public String toString() {
        return "[IdcRemoteModule: " + descriptor + ", ver: " + version + ", ID: " + moduleId + "]";
    }
    
}
