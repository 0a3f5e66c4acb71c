/*
 * Owns the SegmentScanner port-scan task and fans its results out to a list of ScanStateListeners.
 * The task reports to a DeviceScanHandler, which calls back into this class. startScan builds a
 * new task once the previous one has run, because an AsyncTask can execute only once.
 */
package com.meizu.flyme.remotecontrolphone.scan.scanner;

import android.os.AsyncTask;

import com.meizu.flyme.remotecontrolphone.callback.ScanListener;
import com.meizu.flyme.remotecontrolphone.entity.Device;
import com.meizu.flyme.remotecontrolphone.scan.ScanStateListener;
import com.meizu.flyme.remotecontrolphone.service.DeviceScanner;

import java.util.ArrayList;

public class ScanDispatcher implements ScanListener {

    /**
     * Listeners are notified in insertion order; adding the same listener twice makes it hear each
     * event twice.
     */
    private ArrayList<ScanStateListener> listeners = new ArrayList<ScanStateListener>();
    private SegmentScanner scanTask;
    private DeviceScanHandler handler;

    public ScanDispatcher(ScanStateListener listener) {
        this.handler = new DeviceScanHandler(this);
        this.listeners.add(listener);
    }

    /**
     * Target of a cancelled task's callback through DeviceScanHandler.onScanCancelled; nothing
     * happens here.
     */
    @Override
    public void onScanStarted() {
    }

    public void startScan(int localAddress) {
        // A task past PENDING cannot execute again: a running one is cancelled and a finished one
        // is just discarded. A task still PENDING is reused.
        if (scanTask != null && scanTask.getStatus() != AsyncTask.Status.PENDING) {
            if (scanTask.getStatus() == AsyncTask.Status.RUNNING) {
                scanTask.cancel(true);
            }
            scanTask = null;
        }
        if (scanTask == null) {
            scanTask = new SegmentScanner(handler, localAddress);
        }
        scanTask.execute(DeviceScanner.searchPorts);
    }

    @Override
    public void onDeviceFound(Device device) {
        for (ScanStateListener listener : listeners) {
            listener.onDeviceFound(device);
        }
    }

    public void addListener(ScanStateListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Called through DeviceScanHandler.onScanStarted when the task starts, and tells each listener
     * that a scan started.
     */
    @Override
    public void onScanFinished() {
        for (ScanStateListener listener : listeners) {
            listener.onScanStarted();
        }
    }

    public void removeListener(ScanStateListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Called through DeviceScanHandler.onScanFinished when the task ends normally. Listeners hear
     * that the scan finished, and the task is cleared so the next startScan creates a fresh one;
     * cancelling an already finished AsyncTask has no effect.
     */
    @Override
    public void onScanCancelled() {
        for (ScanStateListener listener : listeners) {
            listener.onScanFinished();
        }
        if (scanTask != null) {
            scanTask.cancel(true);
            scanTask = null;
        }
    }

}
