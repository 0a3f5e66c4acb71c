/*
 * Gets IdcConnector's results for ModuleManager and passes them on to the user callback stored by
 * ModuleManager.connect.
 */
package com.yunos.lib.tvhelperengine.module;

import com.yunos.tv.lib.ali_tvidclib.packet.DeviceInfoPacket;
import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.Logger;

/**
 * IdcConnector callback
 */
class ModuleManagerCallback implements ConnectCallback {
    final ModuleManager manager;

    ModuleManagerCallback(ModuleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConnectError(ConnectError err) {
        Logger.info(manager.getTag(), "begin IDC error, err: " + err);
        // All modules go offline before the user hears of the error. disconnect then releases the
        // tracker and the connector.
        manager.offlineAll(OfflineReason.IdcConnectionErr);
        Logger.info(manager.getTag(), "external comm listener");
        if(manager.callback!=null) {
            // notify user after offline all
            ConnectCallback cache=manager.callback;
            // Cleared before the call, so a later error report finds no callback and skips it.
            manager.callback=null;
            cache.onConnectError(err);
        }

        // recycle resource
        manager.disconnect();
        Logger.info(manager.getTag(), "end IDC error");
    }

    @Override
    public void onLoginSuccess(String remoteIp, DeviceInfoPacket deviceInfoPacket) {
        // The packet listener is added and RequestTracker started before the user is told, so
        // module and reply packets are handled from then on. RequestTracker's constructor needs
        // the connector's communicator to exist.
        Logger.info(manager.getTag(), "IDC login succ, ip: " + remoteIp);

        //command packet listener
        IdcConnector.getInstance().getCommunicator().addListener(manager.communicatorListener);

        //command response listener
        RequestTracker.init();
        LogicAssert.check(manager.callback!=null);
        manager.callback.onLoginSuccess(remoteIp,deviceInfoPacket);
    }
}
