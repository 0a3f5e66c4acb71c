/*
 * Keyboard-view subclass: when an input-method message arrives, it opens the control screen's
 * input panel unless the app is in the background.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import com.meizu.flyme.remotecontrolphone.entity.IMEMessage;
import com.meizu.flyme.remotecontrolphone.util.ActivityStateUtil;

class ControlActivityMessageHandler extends KeyBoardView {
    final ControlActivity activity;

    ControlActivityMessageHandler(ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    void showIme(IMEMessage imeMessage) {
        if (!ActivityStateUtil.isAppInBackground(activity)) {
            activity.showInputPanel(true, null);
        }
    }
}
