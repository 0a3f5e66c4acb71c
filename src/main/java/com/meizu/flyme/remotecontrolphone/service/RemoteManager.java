/*
 * Holds, as a single enum instance, the DeviceScanner and ControllerImpl together with a
 * main-thread handler and a handler on a background HandlerThread. start must run before the
 * getters return anything but null. stop resets the scanner and releases the controller but keeps
 * both objects, and the next start reuses them.
 */
package com.meizu.flyme.remotecontrolphone.service;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.meizu.flyme.remotecontrolphone.control.transport.ControllerImpl;

public enum RemoteManager {
    INSTANCE;

    private Handler mainHandler;
    private Handler workHandler;
    private Application application;

    private DeviceScanner deviceScanner;
    private ControllerImpl remoteControl;

    private boolean started = false;

    /**
     * Each module is built only while null, so after stop and start the old objects keep the
     * handlers from their first start.
     */
    private void initModules() {
        if (deviceScanner == null) {
            deviceScanner = new DeviceScanner();
            // The work handler goes in the second slot, so the scanner's getHandler returns the
            // background thread's handler.
            deviceScanner.init(application, workHandler, mainHandler);
        }
        if  (remoteControl == null) {
            remoteControl = new ControllerImpl();
            remoteControl.initialize(application, workHandler, mainHandler);
        }
    }
    /**
     * 释放资源, 如果进一步使用需要 start(application)
     */
    public void stop() {
        if (deviceScanner != null) {
            deviceScanner.reset();
        }
        if (remoteControl != null) {
            remoteControl.release();
        }
        started = false;
    }

    public void start(Application application) {
        this.application = application;
        mainHandler = new Handler(Looper.getMainLooper());
        // Every start creates and starts another thread.
        HandlerThread thread = new HandlerThread("RCIOThread");
        thread.start();
        workHandler = new Handler(thread.getLooper());
        initModules();
        started = true;
    }

    public DeviceScanner getDeviceScanner() {
        return deviceScanner;
    }

    public ControllerImpl getRemoteControl() {
        return remoteControl;
    }


    public boolean isStarted() {
        return started;
    }
}
