/*
 * A process-wide singleton links engine connection state and input packets to an EngineOptions
 * callback. init must run before getInstance; it creates the instance and registers
 * InputStateListener with the engine registry. That listener calls connect, which attaches
 * InputPacketListener to the module manager's communicator, and disconnect, which resets the
 * callback and detaches. shutdown clears the static reference and then releases. send needs a live
 * connection.
 */
package com.yunos.lib.tvhelperengine.input;

import android.content.Context;

import com.yunos.lib.tvhelperengine.module.ModuleManager;
import com.yunos.lib.tvhelperengine.remote.EngineFacade;
import com.yunos.lib.tvhelperengine.remote.ScanObserver;
import com.yunos.tv.lib.ali_tvidclib.connection.Connection;
import com.yunos.tv.lib.ali_tvidclib.connection.ConnectionListener;
import com.yunos.tv.lib.ali_tvidclib.packet.Packet;
import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.LogicAssert;

/**
 * INFO:
 * 
 * 遥控管理器
 * 
 */
public class ModuleRegistry {

    private static ModuleRegistry instance;
    private Connection connection;
    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor registers it.
     */
    private ScanObserver stateListener = new InputStateListener(this);
    private ConnectionListener connectionListener = new InputPacketListener(this);

    private Context context;

    /**
     * The field is package-private so the listeners can read it. It is set to null on release,
     * which is why they null-check it.
     */
    EngineOptions callback;

    public static void shutdown() {
        if ( null != instance )
        {
            ModuleRegistry mgr = instance;
            
            // The static reference is cleared before release, so getInstance no longer returns the
            // instance being torn down and init may run again.
            instance = null;
            
            mgr.release();
        }
    }

    public static void init( Context c, EngineOptions options ) {
        // Only one instance may exist between init and shutdown.
        LogicAssert.check(null == instance);
        
        instance = new ModuleRegistry(c, options);
    }
    
    public static ModuleRegistry getInstance() {
        LogicAssert.check(null != instance);
        
        return instance;
    }

    private ModuleRegistry(Context context, EngineOptions callback){

        LogicAssert.check(null != context);
        
        this.context = context;
        this.callback = callback;
        
        Logger.info(logTag(), "hit");
                
        EngineFacade.getRegistry().addObserver(this.stateListener);
    }

    private String logTag(){
        return Logger.hexIdentity(this);
    }
    
    private void release(){
        Logger.info( logTag(), "hit" );
        
        // disconnect runs while callback is still set, so the callback gets a final onReset before
        // it is dropped.
        disconnect();
        
        EngineFacade.getRegistry().removeObserver(stateListener);
        
        callback = null;
        context = null;
    }
    
    final void connect() {
        
        Logger.error( logTag(), "hit" );
        
        // Connecting twice without a disconnect between the calls fails this check.
        LogicAssert.check(null == connection);
        
        connection = ModuleManager.getInstance().getCommunicator();
        
        connection.addListener(connectionListener);
    }

    final void disconnect() {
        
        Logger.error( logTag(), "hit" );
        
        if ( null != callback )
        {
            callback.onReset();
        }
        
        // If nothing is connected, only the reset happens, so calling disconnect more than once is
        // harmless.
        if ( null != connection )
        {
            connection.removeListener(connectionListener);
            
            connection = null;
        }
    }
    
    public void send( Packet packet )
    {
        // Callers must check isConnected first, since sending without a connection fails this
        // check.
        LogicAssert.check(null != connection);
        
        connection.send(packet);
    }

    public boolean isConnected(){
        return null != this.connection;
    }
}
