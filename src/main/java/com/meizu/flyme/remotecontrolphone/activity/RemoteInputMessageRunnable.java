/*
 * Carries one IME message to the UI thread and writes its text into the remote input field through
 * setInputText, reaching the activity via its control.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import com.meizu.flyme.remotecontrolphone.entity.IMEMessage;

class RemoteInputMessageRunnable implements Runnable {
    final RemoteInputControlImpl control;
    final IMEMessage message;

    RemoteInputMessageRunnable(RemoteInputControlImpl control, IMEMessage message) {
        this.control = control;
        this.message = message;
    }

    @Override
    public void run() {
        control.activity.setInputText(message.getText());
    }
}
