/*
 * Tracks discovered TV devices and which of them serve as projection and remote-control targets,
 * and reports each change to registered StatusListeners through dispatchStatus. init attaches a
 * Wi-Fi listener. startScan creates the media server and binds UpnpService, whose connection
 * callback and registry listener post device additions and removals onto this object's Handler,
 * where they update the devices list under lock. searchDevices opens a 15-second discovery window
 * that ScanTimeoutTask closes, and stop undoes init and startScan.
 */
package com.yunos.lib.tvhelperengine.remote;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.util.Log;

import com.yunos.lib.tvhelperengine.cling.media.MediaServer;
import com.yunos.lib.tvhelperengine.cling.upnp.UpnpService;
import com.yunos.lib.tvhelperengine.device.ProfileSession;
import com.yunos.lib.tvhelperengine.device.WifiStateListener;
import com.yunos.tv.lib.support.Logger;
import com.yunos.tv.lib.support.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class DeviceManager {
    static String TAG = "tvhelper";
    Context context;
    /**
     * Set by UpnpServiceConnection on connect and cleared on disconnect; while null, searchDevices
     * and switchNetwork do nothing.
     */
    org.teleal.cling.android.d upnpService = null;
    /**
     * Holds the result of bindService in startScan; stop unbinds only when it is true.
     */
    private boolean upnpBound = false;
    DeviceWrapper rendererDevice = null;
    DeviceWrapper projectionDevice = null;
    DeviceWrapper remoteControlDevice = null;
    DeviceRegistryListener registryListener = null;
    /**
     * Guards devices for the indexed lookups and edits below.
     */
    private Object lock = new Object();
    /**
     * Created on the thread that constructs DeviceManager, so posted add/remove tasks and
     * scanTimeout run on that thread's Looper.
     */
    private Handler handler = new Handler();
    /**
     * Set once startScan finds Wi-Fi connected and cleared by stop; while true, startScan only
     * refreshes or reports STATUS_FINDTV.
     */
    boolean mediaServiceReady = false;
    MediaServer mediaServer = null;
    /**
     * Last status passed to dispatchStatus; stop resets it without notifying anyone.
     */
    ConnectionStatus status = ConnectionStatus.STATUS_NOTSTARTSCAN;
    /**
     * True from searchDevices until ScanTimeoutTask runs; it blocks a second search and suppresses
     * STATUS_NOTFINDTV in removeDevice.
     */
    boolean scanning = false;
    /* 状态事件监听 */
    Set<StatusListener> handlers = new HashSet<StatusListener>();
    private WifiStateListener wifiListener = new WifiIpListener(this);
    /**
     * A single shared instance, so searchDevices can cancel a pending timeout before posting a new
     * one.
     */
    Runnable scanTimeout = new ScanTimeoutTask(this);
    private ServiceConnection upnpConnection = new UpnpServiceConnection(this);

    /* 设备集 */
    List<DeviceWrapper> devices = new ArrayList<DeviceWrapper>();

    DeviceManager() {
        registryListener = new DeviceRegistryListener(this);
    }

    void updateStatus(ConnectionStatus cs) {
        dispatchStatus(cs, null);
    }

    /**
     * Records cs as the current status before notifying, so a listener that reads status sees the
     * new value.
     */
    private void dispatchStatus(ConnectionStatus cs, Object data) {
        status = cs;
        try {
            for (StatusListener onCastHandler : handlers)
                onCastHandler.onStatusChanged(cs, data);
        } catch (Exception e) {
            Log.e(TAG, "[ReceiverMgr] notifyRegisterHandler in exception:" + e.toString());
            e.printStackTrace();
        }
    }

    final String getTag() {
        return Logger.hexIdentity(this);
    }

    /**
     * Matches on getHost() only. Returns -1 when udnStr is null or no device matches.
     */
    public int indexOfUdn(String udnStr) {
        synchronized (lock) {
            if (udnStr != null) {
                int index = -1;
                for (DeviceWrapper d : devices) {
                    ++index;
                    if (d.getHost() != null && udnStr.equals(d.getHost())) {
                        return index;
                    }
                }
            }

            return -1;
        }
    }

    /**
     * Returns the first index whose device matches identity by its UPnP identity string, ignoring
     * case, or whose DeviceInfo uuid equals deviceUuid; a null or one-character deviceUuid
     * disables the uuid test, and no match gives -1.
     */
    public int findDeviceIndex(String identity, String deviceUuid) {
        synchronized (lock) {
            int index = -1;
            for (DeviceWrapper d : devices) {
                ++index;
                if (d.getUpnpDevice() != null && d.getUpnpIdentity().toString().equalsIgnoreCase(identity))
                    return index;
                if (deviceUuid != null && deviceUuid.length() > 1 && (d.getDeviceInfo() != null && deviceUuid.equals(d.getDeviceInfo().uuid))) {
                    return index;
                }
            }
            return -1;
        }

    }

    /**
     * Returns null for an empty list or an out-of-range index; the range failure is caught and
     * logged instead of thrown.
     */
    public DeviceWrapper getDevice(int index) {
        synchronized (lock) {
            DeviceWrapper result = null;
            if (!devices.isEmpty())
                try {
                    result = devices.get(index);
                } catch (Exception e) {
                    Log.e(TAG, "[DeviceManager] getItem in exception:" + e.toString());
                    e.printStackTrace();
                }
            return result;
        }
    }

    /**
     * Detaches the Wi-Fi listener, resets the list, stops the media server and unbinds
     * UpnpService; handlers is cleared last, so a STATUS_RC_DISCONNECTED sent by reset still
     * reaches listeners.
     */
    public void stop() {
        ProfileSession.get().getReceiver(context).setListener(null);
        reset();
        if (mediaServer != null) {
            mediaServer.stop();
            mediaServer = null;
        }

        // Bound also while the service has not connected yet.
        if (upnpBound) {
            context.unbindService(upnpConnection);
            upnpBound = false;
            upnpService = null;
        }
        // With mediaServiceReady false, mediaServer null and the service unbound, the next
        // startScan with Wi-Fi recreates the server and rebinds.
        mediaServiceReady = false;
        status = ConnectionStatus.STATUS_NOTSTARTSCAN;
        this.handlers.clear();
        scanning = false;
    }

    /**
     * Must run before startScan or stop, both of which use context.
     */
    public void init(Context context) {
        this.context = context;
        ProfileSession.get().getReceiver(context).setListener(wifiListener);
    }

    public void registerHandler(StatusListener handler) {
        try {
            if (!this.handlers.contains(handler))
                this.handlers.add(handler);
        } catch (Exception e) {
            Log.e(TAG, "[wifiMgr] registerHandler in exception:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Equality is DeviceWrapper.equals. An equal listed device absorbs the new one through
     * mergeFrom and STATUS_ADD_TV_STATUS_CHANGE is sent; otherwise the device is appended with
     * STATUS_ADD_TV. Listeners get the incoming wrapper, not the merged entry, and run while lock
     * is held.
     */
    public void addOrUpdateDevice(DeviceWrapper device) {
        synchronized (lock) {
            addDebugDevice();

            if (this.devices.contains(device)) {
                int index = this.devices.indexOf(device);
                this.devices.get(index).mergeFrom(device);
                dispatchStatus(ConnectionStatus.STATUS_ADD_TV_STATUS_CHANGE, device);
            } else {
                this.devices.add(device);
                dispatchStatus(ConnectionStatus.STATUS_ADD_TV, device);
            }
        }
    }

    /**
     * Replaces the entry without any status event; the index must come from indexOf, or set
     * throws.
     */
    public void setDeviceAt(DeviceWrapper device, int index) {
        synchronized (lock) {
            this.devices.set(index, device);
        }
    }

    public void setUpnpService(org.teleal.cling.android.d upnpService) {
        this.upnpService = upnpService;
    }

    /**
     * Hands the change to WifiLockTask on a new thread named SwitchNetwork; nothing happens while
     * UpnpService is not connected.
     */
    public void switchNetwork(boolean enable) {
        Logger.info(getTag(), "hit, enable: " + enable);
        if (upnpService != null) {
            new Thread(new WifiLockTask(this, enable), "SwitchNetwork").start();
        }
    }

    public void unregisterHandler(StatusListener handler) {
        try {
            if (this.handlers.contains(handler))
                this.handlers.remove(handler);
        } catch (Exception e) {
            Log.e(TAG, "[wifiMgr] unRegisterHandler in exception:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * The projection target is cleared before its event, but the remote-control event is sent
     * before clearing, so those listeners can still read remoteControlDevice.
     */
    public void removeDevice(DeviceWrapper device) {
        synchronized (lock) {
            if (this.projectionDevice != null && this.projectionDevice.equals(device)) {
                this.projectionDevice = null;
                dispatchStatus(ConnectionStatus.STATUS_PROJECTION_DISCONNECTED, device);
            }

            if (this.remoteControlDevice != null && this.remoteControlDevice.equals(device)) {
                dispatchStatus(ConnectionStatus.STATUS_RC_DISCONNECTED, device);
                this.remoteControlDevice = null;
            }

            // Only a wrapper whose getUpnpDevice() is an org.teleal.cling.c.d.n is taken off the
            // list and announced with STATUS_REMOVE_TV; any other wrapper just clears
            // rendererDevice.
            org.teleal.cling.c.d.d upnpDevice = device.getUpnpDevice();
            if (upnpDevice != null && upnpDevice instanceof org.teleal.cling.c.d.n) {
                if (this.devices.contains(device)) {
                    this.devices.remove(device);
                }
                dispatchStatus(ConnectionStatus.STATUS_REMOVE_TV, device);
            } else {
                this.rendererDevice = null;
            }
            // Reports STATUS_NOTFINDTV only outside a search window, leaving a running search to
            // ScanTimeoutTask.
            if (!scanning && devices.isEmpty())
                updateStatus(ConnectionStatus.STATUS_NOTFINDTV);
        }
    }

    /**
     * A lost network runs the timeout task at once on the caller's thread; a pending posted
     * timeout is not cancelled and runs again later.
     */
    public void handleWifiState(boolean networkState) {
        if (!networkState)
            scanTimeout.run();
    }

    /**
     * Always returns true. When the media service is ready, it refreshes on an empty list or
     * reports STATUS_FINDTV. Otherwise it requires Wi-Fi, marks the service ready, creates the
     * media server and binds UpnpService if absent, and reports STATUS_SCANINGTV. Without Wi-Fi it
     * reports STATUS_NOWIFI.
     */
    public boolean startScan() {
        Logger.info(getTag(), "hit, init media service: " + mediaServiceReady);

        if (mediaServiceReady) {
            if (devices.isEmpty()) {
                EngineFacade.getController().refresh();
            } else {
                updateStatus(ConnectionStatus.STATUS_FINDTV);
            }
        } else {
            if (ProfileSession.get().getReceiver(context).isWifiConnected()) {
                mediaServiceReady = true;
                if (mediaServer == null) {
                    Logger.info(getTag(), "create media server");
                    // A failing MediaServer constructor is only logged; mediaServer stays null and
                    // STATUS_MEDIA_SERVER_CHANGE is still sent.
                    try {
                        mediaServer = new MediaServer(ProfileSession.get().getReceiver(context).getLocalAddress());
                    } catch (Exception e) {
                        Log.e(TAG, "create MediaServer in exception:  " + e.toString());
                        e.printStackTrace();
                    }
                    updateStatus(ConnectionStatus.STATUS_MEDIA_SERVER_CHANGE);
                }

                if (upnpService == null) {
                    Logger.info(getTag(), "start bind upnp service");
                    // Binding completes later in UpnpServiceConnection, so upnpService stays null
                    // until then and searchDevices returns false meanwhile.
                    upnpBound = context.bindService(new Intent(context,
                            UpnpService.class), upnpConnection, Context.BIND_AUTO_CREATE);
                }
                updateStatus(ConnectionStatus.STATUS_SCANINGTV);
            } else {
                updateStatus(ConnectionStatus.STATUS_NOWIFI);
            }
        }
        return true;
    }

    public int indexOf(DeviceWrapper device) {
        synchronized (lock) {
            return this.devices.indexOf(device);
        }
    }

    public void addDebugDevice() {
        /* for Debug */
        String tempDebugIp = "";
        if (StringUtils.isNotEmpty(tempDebugIp)) {
            synchronized (lock) {
                if (this.devices.isEmpty()) {
                    Logger.info(getTag(), "do add debug device for ");
                    DeviceInfo probeInfo = new DeviceInfo();
                    probeInfo.name = "Debug_";
                    probeInfo.uuid = "12345678901234567890123456789012";
                    probeInfo.model = probeInfo.name;
                    probeInfo.port = 13520;
                    probeInfo.source = DiscoveryMethod.IpDetect;
                    probeInfo.setIp(tempDebugIp);
                    this.devices.add(new DeviceWrapper(probeInfo));
                }
            }
        }
    }

    public int getDeviceCount() {
        synchronized (lock) {
            return this.devices.size();
        }
    }

    /**
     * Stores the target without any status event and always returns true, as
     * setRemoteControlDevice does.
     */
    public boolean setProjectionDevice(DeviceWrapper projectionDevice) {
        this.projectionDevice = projectionDevice;
        return true;
    }

    /**
     * Empties the device list and drops the projection target silently, while a remote-control
     * target first gets STATUS_RC_DISCONNECTED; rendererDevice is left as is.
     */
    public void reset() {
        if (this.upnpService != null && upnpService.b() != null)
            upnpService.b().b();
        synchronized (lock) {
            this.devices.clear();
        }
        this.projectionDevice = null;
        if (this.remoteControlDevice != null) {
            dispatchStatus(ConnectionStatus.STATUS_RC_DISCONNECTED, remoteControlDevice);
            this.remoteControlDevice = null;
        }
    }

    public boolean setRemoteControlDevice(DeviceWrapper rmcDevice) {
        this.remoteControlDevice = rmcDevice;
        return true;
    }

    public DeviceWrapper getRemoteControlDevice() {
        return this.remoteControlDevice;
    }

    /**
     * Defers the add to the Handler's thread, so list changes from discovery callbacks apply there
     * in posting order.
     */
    public void postAddDevice(DeviceWrapper device) {
        Logger.info(getTag(), "add device: " + device.getDeviceInfo());
        handler.post(new DeviceAddTask(this, device));
    }

    public void postRemoveDevice(DeviceWrapper device) {
        Logger.info(getTag(), "remove device: " + device.getDeviceInfo());
        handler.post(new DeviceRemoveTask(this, device));
    }

    /**
     * Returns false without a connected UpnpService or during a running search. Otherwise it
     * clears the list, sends a search built from "schemas-yunos-com", "YunOSTV" and version 1
     * through upnpService.c().a(...), and opens a window that scanTimeout closes.
     */
    public boolean searchDevices() {
        if (upnpService == null || scanning)
            return false;
        reset();
        upnpService.c().a(new org.teleal.cling.c.c.d.x(new org.teleal.cling.c.h.n(
                "schemas-yunos-com", "YunOSTV", 1)));
        // Removing before posting keeps at most one timeout pending; the delay is 1000 * 15 =
        // 15000 ms.
        handler.removeCallbacks(scanTimeout);
        handler.postDelayed(scanTimeout, 1000 * 15);
        updateStatus(ConnectionStatus.STATUS_SCANINGTV);
        // scanning turns true only after STATUS_SCANINGTV is dispatched, so listeners handling
        // that event still see it false.
        scanning = true;
        return true;
    }

}
