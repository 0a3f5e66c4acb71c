/*
 * An Android Handler for IdcConnector. A message with what 140510 calls the owner's
 * connectListener.onConnect with null and false; any other what fails the assertion.
 */
package com.yunos.lib.tvhelperengine.module;

import android.os.Handler;
import android.os.Message;

import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.LogicAssert;

class ReconnectHandler extends Handler
{
    private IdcConnector owner;

    public ReconnectHandler(IdcConnector idcConnector) {
        owner = idcConnector;
    }

    @Override
    public void handleMessage( Message msg ) {
        Logger.info( owner.getTag(), "hit, what: " + msg.what );
        
        // The base handling runs first, before this class checks the message.
        super.handleMessage(msg);
        
        if ( 140510 == msg.what )
        {
            owner.connectListener.onConnect(null, false);
        }
        else
        {
            LogicAssert.check(false);
        }
    }
}
