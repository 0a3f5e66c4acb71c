/*
 * Reacts to Wi-Fi address changes reported through the listener that DeviceManager.init installs.
 * An empty address resets the manager, reports STATUS_NOWIFI and calls switchNetwork(false). The
 * first address starts scanning. A later address recreates the media server when it differs from
 * the server's own, then calls switchNetwork(true) and refreshes the controller.
 */
package com.yunos.lib.tvhelperengine.remote;

import android.util.Log;

import com.yunos.lib.tvhelperengine.cling.media.MediaServer;
import com.yunos.lib.tvhelperengine.device.ProfileSession;
import com.yunos.lib.tvhelperengine.device.WifiStateListener;
import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.StringUtils;

/**
 * 网络变化监听。
 */
class WifiIpListener implements WifiStateListener {
    final DeviceManager manager;

    WifiIpListener(DeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onWifiChanged(String ipAddress, boolean hasReconnect) {
        Logger.info(this.manager.getTag(), "wifi ip: " + ipAddress + ", change: " + hasReconnect + ", init media service: "
                + this.manager.mediaServiceReady);
        if (!StringUtils.isNotEmpty(ipAddress)) {
            this.manager.reset();
            this.manager.updateStatus(ConnectionStatus.STATUS_NOWIFI);
            this.manager.switchNetwork(false);
        } else {
            // Before the media service is ready, startScan does the whole setup and nothing else
            // runs here.
            if (!this.manager.mediaServiceReady) {
                this.manager.startScan();
            } else {
                // Compared ignoring case, so an unchanged address keeps the running server. A
                // failing MediaServer constructor is only logged, and STATUS_MEDIA_SERVER_CHANGE
                // is sent either way.
                if (!ipAddress.equalsIgnoreCase(this.manager.mediaServer.getIpAddress()))
                {
                    this.manager.mediaServer.stop();
                    try {
                        this.manager.mediaServer = new MediaServer(ProfileSession.get().getReceiver(this.manager.context).getLocalAddress());
                    } catch (Exception e) {
                        Log.e(DeviceManager.TAG, "create MediaServer in exception:  " + e.toString());
                        e.printStackTrace();
                    }
                    this.manager.updateStatus(ConnectionStatus.STATUS_MEDIA_SERVER_CHANGE);
                }
                this.manager.switchNetwork(true);
                EngineFacade.getController().refresh();
            }
        }
    }
}
