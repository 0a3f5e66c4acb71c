/*
 * Tracks devices, the device the user has selected, and the listeners told about changes, with one
 * lock guarding all three. Devices enter through addDevice, which keeps one entry per equal
 * device; syncDeviceNames then copies names from savedDevices onto matching entries.
 * setSelectedDevice and clearDevices notify every listener synchronously while the lock is held,
 * but addDevice notifies no one. getConnectedDevice combines the selection with the connection
 * state of RemoteManager's controller, and startScan passes the scan request to ScanManager.
 */
package com.meizu.flyme.remotecontrolphone.service;

import android.app.Application;
import android.os.Handler;

import com.meizu.flyme.remotecontrolphone.R;
import com.meizu.flyme.remotecontrolphone.RCApplication;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.scan.ScanManager;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class DeviceScanner extends BaseManager  {

    public static final Integer[] searchPorts = new Integer[]{6095, 8899};

    private List<Device> devices = new ArrayList<>();
    private List<Device> savedDevices = new ArrayList<>();
    private Device selectedDevice = null;
    /**
     * Guards devices, selectedDevice and listeners. It is a Java monitor and so reentrant, which
     * means a listener that calls back into this class on the same thread does not block.
     */
    private final Object lock = new Object();
    private List<DeviceChangeListener> listeners = new ArrayList<>();

    /**
     * 根据ip找到和它配对的
     */
    public Device findDevice(InetAddress ip) {
        synchronized (lock) {
            // The probe carries only ip, so Device.equals decides the match against an object
            // whose other fields hold defaults; null is returned when no entry matches.
            Device candiate = new Device();
            candiate.ip = ip;
            Device deviceFinded = null;
            if (devices.contains(candiate)) {
                int index = devices.indexOf(candiate);
                deviceFinded = devices.get(index);
            }
            return deviceFinded;
        }
    }
    /**
     * Maps a type to a display string, mostly from the application instance's string resources;
     * any type without its own case falls to device_unknown, and a null type throws
     * NullPointerException at the switch.
     */
    public String getDeviceName(DeviceType deviceType) {
        String ret = "";
        switch (deviceType) {
            case TCL:
                ret = RCApplication.getInstance().getResources().getString(R.string.device_tcl_tv);
                break;
            case KONKA:
                ret = RCApplication.getInstance().getString(R.string.device_konka_tv);
                break;
            case MIBOX:
                ret = RCApplication.getInstance().getString(R.string.device_mi_box);
                break;
            case LESHI:
                ret = RCApplication.getInstance().getString(R.string.device_letv);
                break;
            case HONOR:
                ret = RCApplication.getInstance().getString(R.string.device_honor_box);
                break;
            case COCAA:
                ret = RCApplication.getInstance().getString(R.string.device_cocaa_box);
                break;
            case HAIER:
                ret = "haier";
                break;
            case ALI:
                ret = RCApplication.getInstance().getString(R.string.device_ali_box);
                break;
            case BAIDU:
                ret = RCApplication.getInstance().getString(R.string.device_baidu_box);
                break;
            case IQIYI:
                ret = RCApplication.getInstance().getString(R.string.device_iqiyi_box);
                break;
            case HAIMEIDI:
                ret = RCApplication.getInstance().getString(R.string.device_haimeidi_box);
                break;
            default:
                ret = RCApplication.getInstance().getResources().getString(R.string.device_unknown);
                break;
        }
        return ret;
    }

    public void init(Application application, Handler handler, Handler backgroundHandler) {
        super.init(application, handler);
    }

    public void addListener(DeviceChangeListener listener) {
        synchronized (lock) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Adds a device, or, when an equal one is present, replaces it only if the new type's ordinal
     * is lower. Example: stored type at ordinal 4 and new type at ordinal 1, so the old entry is
     * removed and the new one is appended at the end; a new ordinal of 4 or more leaves the list
     * unchanged.
     */
    public void addDevice(Device device) {
        synchronized (lock) {
            if (this.devices.contains(device)) {
                int index = this.devices.indexOf(device);
                if (index > -1 && index < this.devices.size()) {
                    Device oldDevice = this.devices.get(index);
                    if (device.type.ordinal() < oldDevice.type.ordinal()) {
                        this.devices.remove(oldDevice);
                        this.devices.add(device);
                    }
                }
                else {
                    this.devices.add(device);
                }
            }

            else {
                this.devices.add(device);
            }
        }
    }

    public void removeListener(DeviceChangeListener listener) {
        synchronized (lock) {
            if (listeners.contains(listener))
                listeners.remove(listener);
        }
    }

    /**
     * Listeners are notified only when the new device differs by equals from the current one, and
     * they run on the caller's thread while the lock is held.
     */
    public void setSelectedDevice(Device device) {
        synchronized (lock) {
            // 保证 selectedDevice !=null
            if (device == null) {
                device = new Device();
            }
                boolean changed = !device.equals(selectedDevice);
                if (changed) {
                    selectedDevice = device;
                    for (DeviceChangeListener listener : listeners) {
                        listener.onDeviceChanged();
                    }
                }
        }
    }

    /**
     * The selection is cleared first, so listeners still registered hear of that change if there
     * is one; then every listener is dropped, removing from the end.
     */
    public void reset() {
        setSelectedDevice(null);
        synchronized (lock) {
            int i = listeners.size() - 1;
            while (i > -1) {
                listeners.remove(i);
                i--;
            }
        }
    }

    /**
     * Returns the live list, not a copy; the lock covers only the return, so later addDevice or
     * clearDevices calls change what the caller holds.
     */
    public List<Device> getDevices() {
        synchronized (lock) {
            return devices;
        }
    }

    public List<Device> getSavedDevices() {
        return savedDevices;
    }

    /**
     * Each current device that equals a saved one takes the saved name; devices with no saved
     * match keep their own.
     */
    public void syncDeviceNames() {
        synchronized (lock) {
            for (Device device : devices) {
                if (savedDevices.contains(device)) {
                    int index = savedDevices.indexOf(device);
                    Device saved = savedDevices.get(index);
                    device.name  = saved.name;
                }
            }
        }
    }

    public void clearDevices() {
        synchronized (lock) {
            devices.clear();
            // Notification comes after the list is emptied, so listeners reading getDevices see it
            // empty.
            for (DeviceChangeListener listener : listeners) {
                listener.onDeviceChanged();
            }
        }
    }
    public Device getSelectedDevice() {
        synchronized (lock) {
            // 保证返回值不为 null
            if (selectedDevice == null) {
                // A fresh blank Device on every call, so two calls with no selection return
                // different objects.
                return new Device();
            }
            return selectedDevice;
        }
    }

    /**
     * The selected device while the remote control is connected to it, else null.
     */
    public Device getConnectedDevice() {
        Device device = getSelectedDevice();
        // RemoteManager must have been started, because getRemoteControl returns null before that
        // and this call would then throw.
        return device != null && RemoteManager.INSTANCE.getRemoteControl().isConnectedTo(device) ? device : null;
    }

    /**
     * Scans the network again, e.g. when UPnP announces a device not in the list.
     */
    public void startScan() {
        ScanManager.getInstance().startScan();
    }
    
}
