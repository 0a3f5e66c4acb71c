/*
 * Runs on the control screen's handler after a successful connect. It marks the activity CONNECTED
 * and logs it. Only if the control screen is on top does it also refresh the connection view and
 * save a record of the device.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import com.meizu.flyme.remotecontrolphone.RCSaveService;
import com.meizu.flyme.remotecontrolphone.database.LocalDeviceColumns;
import com.meizu.flyme.remotecontrolphone.util.ActivityStateUtil;
import com.meizu.flyme.remotecontrolphone.util.Logger;
import com.meizu.flyme.remotecontrolphone.util.NetworkUtil;

class ControlActivityConnectSuccessTask implements Runnable {
    final ControlActivityConnectListener listener;

    ControlActivityConnectSuccessTask(ControlActivityConnectListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.connectionState = ConnectionState.CONNECTED;
        Logger.logInfo("onConnectedSuccess");
        if (ActivityStateUtil.isActivityOnTop(listener.activity, ControlActivity.class)) {
            listener.activity.updateConnectionView();
            // Saves the phone's own Wi-Fi address, converted to a dotted host string, with the
            // device's name, IP and type code; when the screen is not on top this is skipped,
            // though the state change above still applies.
            RCSaveService.saveDevice(listener.activity, NetworkUtil.intToInetAddress(NetworkUtil.getWifiIpAddress()).getHostAddress(), listener.activity.device.getName(), listener.activity.device.getIP(), LocalDeviceColumns.getTypeCode(listener.activity.device.type));
        }
    }
}
