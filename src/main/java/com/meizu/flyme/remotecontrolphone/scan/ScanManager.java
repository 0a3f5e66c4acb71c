/*
 * Process-wide holder that drives three device discovery paths together: an AliManager, a
 * ScanDispatcher running the port scan, and a UpnpManager, all built in init with the same
 * ScanStateListener. init must run before startScan or release, because they use the fields init
 * creates without null checks. A scan clears the device lists in RemoteManager's scanner and then
 * starts the three paths in turn. release stops them and drops the singleton, so the next
 * getInstance returns a fresh manager that needs init again.
 */
package com.meizu.flyme.remotecontrolphone.scan;

import com.meizu.flyme.remotecontrolphone.scan.scanner.ScanDispatcher;
import com.meizu.flyme.remotecontrolphone.scan.upnp.UpnpManager;
import com.meizu.flyme.remotecontrolphone.scan.yunos.AliManager;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.util.NetworkUtil;

public class ScanManager {

    private AliManager scanner;
    private ScanDispatcher dispatcher;
    private ScanStateListener listener;
    private static ScanManager instance;
    private UpnpManager connectionManager;

    private ScanManager() {
    }

    public static ScanManager getInstance() {
        if (instance == null) {
            instance = new ScanManager();
        }
        return instance;
    }

    public void startScan(int localAddress) {
        // Both the found list and the saved list are cleared first, so devices from earlier scans
        // do not carry into this one.
        RemoteManager.INSTANCE.getDeviceScanner().clearDevices();
        RemoteManager.INSTANCE.getDeviceScanner().getSavedDevices().clear();
        connectionManager.connect();
        scanner.refresh();
        // localAddress is the Wi-Fi address in int form; 0 makes the port scan end at once.
        dispatcher.startScan(localAddress);
    }

    public void startScan() {
        startScan(NetworkUtil.getWifiIpAddress());
    }

    /**
     * Each helper is built with this listener only; listeners added to earlier helpers through
     * addListener are not carried over.
     */
    public void init(ScanStateListener listener) {
        this.listener = listener;
        scanner = new AliManager(this.listener);
        scanner.start();
        dispatcher = new ScanDispatcher(this.listener);
        connectionManager = new UpnpManager(this.listener);
    }

    public void release() {
        scanner.stop();
        connectionManager.disconnect();
        instance = null;
    }

    /**
     * Before init every helper is null, so the listener is dropped rather than queued.
     */
    public void addListener(ScanStateListener listener) {
        if (scanner != null) {
            scanner.addListener(listener);
        }
        if (dispatcher != null) {
            dispatcher.addListener(listener);
        }
        if (connectionManager != null) {
            connectionManager.addListener(listener);
        }
    }

    public void removeListener(ScanStateListener listener) {
        if (scanner != null) {
            scanner.removeListener(listener);
        }
        if (dispatcher != null) {
            dispatcher.removeListener(listener);
        }
        if (connectionManager != null) {
            connectionManager.removeListener(listener);
        }
    }

}
