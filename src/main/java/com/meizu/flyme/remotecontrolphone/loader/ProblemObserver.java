/*
 * ContentObserver that starts a fresh load of its ProblemLoader on each change notification from
 * any URI it is registered on.
 */
package com.meizu.flyme.remotecontrolphone.loader;

import android.database.ContentObserver;
import android.os.Handler;

class ProblemObserver extends ContentObserver {

    ProblemLoader loader;

    ProblemObserver(ProblemLoader loader, Handler handler) {
        super(handler);
        this.loader = loader;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        loader.forceLoad();
    }

}
