/*
 * Holds pending request callbacks keyed by request id, plus a ResponsePacketListener that
 * completes them. It is created by init after login and removed by release during disconnect. The
 * constructor registers that listener on the IdcConnector's communicator, so init needs an active
 * connector with a communicator. destroy detaches the listener the same way.
 */
package com.yunos.lib.tvhelperengine.module;

import android.util.SparseArray;

import com.yunos.tv.lib.ali_tvidclib.connection.ConnectionListener;
import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.Logger;

/**
 * Matches reply packets to pending request callbacks
 */
public class RequestTracker {
    private static RequestTracker instance;
    // request=>callback
    SparseArray<ResponseCallback> pendingRequests = new SparseArray<ResponseCallback>();
    // reply watch dog
    private ConnectionListener responseListener = new ResponsePacketListener(this);
    /**
     * Starts at a random value: Math.random() returning 0.5 gives (int)4999.5 + 1 = 5000.
     */
    private int requestSeq;

    public static void init() {
        LogicAssert.check(instance == null);
        instance=new RequestTracker();
    }

    public static void release(){
        if(instance!=null){
            RequestTracker cache=instance;
            instance=null;
            cache.destroy();
        }

    }

    private RequestTracker(){
        Logger.info(getTag(),"hit");
        // starting sequence in 1..9999
        requestSeq = (int)(Math.random()*9999)+1;
        // Registers with the current connector's communicator, so reply packets reach the listener
        // from now on.
        IdcConnector.getInstance().getCommunicator().addListener(responseListener);
    }

    private String getTag(){
        return Logger.hexIdentity(this);
    }

    private void destroy(){
        Logger.info(getTag(),"hit");
        // Every pending request must have been completed or removed before release.
        LogicAssert.check("make sure all request has been cancelReqIf",pendingRequests.size()==0);
        IdcConnector.getInstance().getCommunicator().removeListener(responseListener);
    }


}
