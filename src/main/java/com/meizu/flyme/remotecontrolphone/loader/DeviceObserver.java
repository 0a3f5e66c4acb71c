/*
 * ContentObserver that starts a fresh load of its DeviceLoader on every change notification,
 * delivered on the Handler it was built with.
 */
package com.meizu.flyme.remotecontrolphone.loader;

import android.database.ContentObserver;
import android.os.Handler;

class DeviceObserver extends ContentObserver {

    DeviceLoader loader;

    DeviceObserver(DeviceLoader loader, Handler handler) {
        super(handler);
        this.loader = loader;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        loader.forceLoad();
    }

}
