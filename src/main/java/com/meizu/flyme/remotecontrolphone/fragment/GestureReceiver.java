/*
 * Turns gesture broadcasts into remote key presses. Each intent carries an int under
 * "extra_gesture_data", and five values map to DOWN, UP, LEFT, RIGHT and CENTER. The key goes
 * through RemoteKeySender to the device currently selected by RemoteManager's scanner, using the
 * owning fragment's application context.
 */
package com.meizu.flyme.remotecontrolphone.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.util.RemoteKey;
import com.meizu.flyme.remotecontrolphone.util.RemoteKeySender;

class GestureReceiver extends BroadcastReceiver {

    final LockScreenGestureFragment fragment;

    GestureReceiver(LockScreenGestureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as -1, which, like any other unlisted value, falls through the
        // switch and sends nothing.
        int gestureType = intent.getIntExtra("extra_gesture_data", -1);
        switch (gestureType) {
            case 179:
                // fragment.getActivity() must be non-null here; the fragment registers this
                // receiver in onCreate and unregisters it in onDestroy, which bounds when
                // broadcasts can arrive.
                RemoteKeySender.sendKey(fragment.getActivity().getApplicationContext(), RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice(), RemoteKey.DOWN);
                break;
            case 178:
                RemoteKeySender.sendKey(fragment.getActivity().getApplicationContext(), RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice(), RemoteKey.UP);
                break;
            case 176:
                RemoteKeySender.sendKey(fragment.getActivity().getApplicationContext(), RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice(), RemoteKey.LEFT);
                break;
            case 177:
                RemoteKeySender.sendKey(fragment.getActivity().getApplicationContext(), RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice(), RemoteKey.RIGHT);
                break;
            case 160:
                RemoteKeySender.sendKey(fragment.getActivity().getApplicationContext(), RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice(), RemoteKey.CENTER);
                break;
        }
    }
}
