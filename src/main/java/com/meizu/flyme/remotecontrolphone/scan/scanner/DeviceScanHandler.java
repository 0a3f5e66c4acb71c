/*
 * Turns socket addresses found by SegmentScanner into Device entries. Each address is matched
 * against devices already known to RemoteManager's scanner. An unknown one gets a name and a
 * DeviceType chosen by its port, is added to that scanner and is reported to the ScanListener. The
 * lifecycle callbacks are relayed to the same ScanListener; ScanDispatcher builds one of these
 * with itself as that listener. Device state lives in RemoteManager's list, not here.
 */
package com.meizu.flyme.remotecontrolphone.scan.scanner;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.RCApplication;
import com.meizu.flyme.remotecontrolphone.callback.AddressScanListener;
import com.meizu.flyme.remotecontrolphone.callback.ScanListener;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import java.net.InetSocketAddress;

public class DeviceScanHandler implements AddressScanListener {

    private ScanListener listener;

    public DeviceScanHandler(ScanListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScanStarted() {
        // Relays the task's start to the listener's onScanFinished, which ScanDispatcher turns
        // into onScanStarted for its own listeners.
        listener.onScanFinished();
    }

    @Override
    public void onAddressFound(InetSocketAddress address) {
        // Matching compares only the IP, so an address whose host is already listed is ignored,
        // whatever port it answered on; devices without an IP are left out of the comparison.
        for (Device device : RemoteManager.INSTANCE.getDeviceScanner().getDevices()) {
            if (device.ip == null) {
                continue;
            }
            if (address.getAddress().equals(device.ip)) {
                return;
            }
        }
        registerDevice(address);
    }

    @Override
    public void onScanFinished() {
        // Reached from the task's onPostExecute; ScanDispatcher's onScanCancelled then reports
        // finish to its listeners and drops the task.
        listener.onScanCancelled();
    }

    /**
     * Builds and registers a Device for an address that accepted a connection; calling it directly
     * bypasses the duplicate check in onAddressFound.
     */
    public final void registerDevice(InetSocketAddress address) {
        Device device = Device.getInstance(address.getAddress());
        device.port = address.getPort();
        // ADB is the default type, kept for ports that fall through to the default case, which
        // only sets an unknown name.
        device.type = DeviceType.ADB;

        // the device type is derived from the port that accepted the connection
        switch (address.getPort()) {
            case 5555:
                device.name = "ADB";
                device.type = DeviceType.ADB;
                break;
            case 11211:
                device.name = "Local";
                device.type = DeviceType.LOCAL;
                break;
            case 7766:
                device.name = RCApplication.getInstance().getString(R.string.device_honor_box);
                device.type = DeviceType.HONOR;
                break;
            case 6095:
                device.name = RCApplication.getInstance().getString(R.string.device_mi_box);
                device.type = DeviceType.MIBOX;
                break;
            case 4004:
                device.name = RCApplication.getInstance().getString(R.string.device_baidu_box);
                device.type = DeviceType.BAIDU;
                break;
            case 39621:
                device.name = RCApplication.getInstance().getString(R.string.device_iqiyi_box);
                device.type = DeviceType.IQIYI;
                break;
            case 9900:
                device.name = "";
                device.type = DeviceType.LESHI;
                break;
            case 13510:
                device.name = RCApplication.getInstance().getString(R.string.device_ali_box);
                device.type = DeviceType.ALI;
                break;
            case 8001:
                device.name = RCApplication.getInstance().getString(R.string.device_konka_tv);
                device.type = DeviceType.KONKA;
                break;
            case 11231:
                device.name = "WebSocket";
                device.type = DeviceType.WEBSOCKET;
                break;
            case 1980:
                device.name = RCApplication.getInstance().getString(R.string.device_cocaa_box);
                device.type = DeviceType.COCAA;
                break;
            // Either port gives a TCL device.
            case 4123:
            case 6553:
                device.name = RCApplication.getInstance().getResources().getString(R.string.device_tcl_tv);
                device.type = DeviceType.TCL;
                break;
            // This case returns instead of breaking, so a device on this port is named and typed
            // but never added or reported.
            case 49152:
                device.name = "haier";
                device.type = DeviceType.HAIER;
                return;
            case 8899:
                device.name = RCApplication.getInstance().getString(R.string.device_haimeidi_box);
                device.type = DeviceType.HAIMEIDI;
                break;
            default:
                device.name = RCApplication.getInstance().getResources().getString(R.string.device_unknown);
                break;
        }
        // Adding and reporting are skipped when the Device carries no IP, in line with the null-IP
        // skip in onAddressFound.
        if (device.ip != null) {
            RemoteManager.INSTANCE.getDeviceScanner().addDevice(device);
            listener.onDeviceFound(device);
        }
    }

    @Override
    public void onScanCancelled() {
        // Reached when a running task is cancelled; its target, ScanDispatcher's onScanStarted,
        // does nothing.
        listener.onScanStarted();
    }
}
