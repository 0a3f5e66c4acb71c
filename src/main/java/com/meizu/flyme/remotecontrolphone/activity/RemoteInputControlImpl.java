/*
 * Keyboard handler for the remote input screen: show messages copy the TV's text into the activity
 * on the UI thread, and a hide message finishes the activity.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import com.meizu.flyme.remotecontrolphone.entity.IMEMessage;
import com.meizu.flyme.remotecontrolphone.util.Logger;

class RemoteInputControlImpl extends KeyBoardView {
    final RemoteInputActivity activity;

    RemoteInputControlImpl(RemoteInputActivity activity) {
        this.activity = activity;
    }

    @Override
    void showIme(IMEMessage message) {
        activity.runOnUiThread(new RemoteInputMessageRunnable(this, message));
    }

    @Override
    public boolean isImeVisible() {
        return true;
    }

    @Override
    public void hideIme() {
        Logger.logDebug("WebSocketControlImpl mReceiveTVMessage finish.");
        activity.finish();
    }
}
