/*
 * Submits the input when the editor action arrives without a key event, as with an IME action
 * button; actions that carry a key event are consumed without submitting.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * EditText编辑状态回车点击监听
 */
class RemoteInputEditorActionListener implements TextView.OnEditorActionListener {
    final RemoteInputActivity activity;

    RemoteInputEditorActionListener(RemoteInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(event == null)
            activity.submitInput();
        return true;
    }
}
