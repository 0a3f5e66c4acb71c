/*
 * Subclasses b and turns each int passed to its a method into an in-process broadcast with action
 * action_lock_screen_gesture and the int under extra_gesture_data, sent through the application's
 * LocalBroadcastManager, so only receivers in this app's process get it.
 */
package com.meizu.flyme.remotecontrolphone;

import android.b.b;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * The gesture manager watcher adapter class.
 */
final class GestureBroadcastListener extends b {
    final RCApplication application;

    GestureBroadcastListener(RCApplication application) {
        super();
        this.application = application;
    }

    @Override
    public void a(int gesture) {
        Intent intent=new Intent("action_lock_screen_gesture");
        intent.putExtra("extra_gesture_data",gesture);
        LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
    }
}
