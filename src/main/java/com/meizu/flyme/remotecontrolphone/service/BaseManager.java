/*
 * Holds the Application and Handler that init stores for a subclass to use; both getters return
 * null until init has run, and a later init replaces them.
 */
package com.meizu.flyme.remotecontrolphone.service;

import android.app.Application;
import android.os.Handler;

public abstract class BaseManager {
    private Application application;
    private Handler handler;

    protected Application getApplication() {
        return application;
    }
    public void init(Application application, Handler handler) {
        this.application = application;
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }
}
