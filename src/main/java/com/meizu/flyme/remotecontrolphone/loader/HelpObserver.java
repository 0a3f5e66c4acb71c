/*
 * ContentObserver that starts a fresh load of its HelpLoader on every change notification,
 * delivered on the Handler it was built with.
 */
package com.meizu.flyme.remotecontrolphone.loader;

import android.database.ContentObserver;
import android.os.Handler;

class HelpObserver extends ContentObserver {

    HelpLoader loader;

    HelpObserver(HelpLoader loader, Handler handler) {
        super(handler);
        this.loader = loader;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        loader.forceLoad();
    }

}
