/*
 * Scan listener that re-resolves the control screen's device after a scan. Each found device is
 * added to the shared scanner held by RemoteManager. When the scan ends, the scanner is searched
 * by the activity's current IP. A match becomes the selected device, the controller is started,
 * and the activity switches to the scanned device object. With no match, the state comes from
 * whether the remote control is still connected to the old device object. The on-screen state is
 * refreshed only when the control screen is on top.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import com.meizu.flyme.remotecontrolphone.RCSaveService;
import com.meizu.flyme.remotecontrolphone.database.LocalDeviceColumns;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.scan.ScanStateListener;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.util.ActivityStateUtil;
import com.meizu.flyme.remotecontrolphone.util.NetworkUtil;
import com.yunos.lib.tvhelperengine.remote.EngineFacade;

class ControlActivityDeviceCallback implements ScanStateListener {
    final ControlActivity activity;

    ControlActivityDeviceCallback(ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceFound(Device device) {
        RemoteManager.INSTANCE.getDeviceScanner().addDevice(device);
    }

    @Override
    public void onDeviceRemoved(Device device) {
    }

    @Override
    public void onScanFinished() {
        // The lookup uses the IP of the device the activity held before this scan, so only an
        // entry with that exact IP can match.
        Device device = RemoteManager.INSTANCE.getDeviceScanner().findDevice(activity.device.ip);
        if (device != null) {
            RemoteManager.INSTANCE.getDeviceScanner().setSelectedDevice(device);
            // ALI devices also need the index for this IP selected in the engine before connect
            // is called.
            if (device.type == DeviceType.ALI) {
                int index = EngineFacade.getController().indexOfSsid(device.getIP());
                EngineFacade.getController().setCurrentIndex(index);
            }
            RemoteManager.INSTANCE.getRemoteControl().startController();
            activity.device = device;
            // Only ALI devices are marked CONNECTED and saved here; for other matched types
            // connectionState is left as it was.
            if (activity.device.type == DeviceType.ALI) {
                activity.connectionState = ConnectionState.CONNECTED;
                RCSaveService.saveDevice(activity, NetworkUtil.intToInetAddress(NetworkUtil.getWifiIpAddress()).getHostAddress(), activity.device.getName(), activity.device.getIP(), LocalDeviceColumns.getTypeCode(activity.device.type));
            }
        } else if (RemoteManager.INSTANCE.getRemoteControl().isConnectedTo(activity.device)) {
            activity.connectionState = ConnectionState.CONNECTED;
        } else {
            activity.connectionState = ConnectionState.DISCONNECTED;
        }
        if (ActivityStateUtil.isActivityOnTop(activity, ControlActivity.class)) {
            activity.handleConnectionState();
        }
    }

    @Override
    public void onScanStarted() {
    }
}
