/*
 * Receives input-method events from TvHelperEngine, which RCApplication initialises with it, and
 * forwards them to RCApplication.sendRemoteImeState: a start-input packet becomes a show request,
 * a reset a hide request. Both are dropped while ActivityStateUtil reports the app in the
 * foreground.
 */
package com.meizu.flyme.remotecontrolphone;

import com.meizu.flyme.remotecontrolphone.util.ActivityStateUtil;
import com.meizu.flyme.remotecontrolphone.util.Logger;
import com.yunos.lib.tvhelperengine.input.EngineOptions;
import com.yunos.tv.lib.ali_tvidclib.packet.IdcRawPacket_Ime_StartInput;

/**
 * The remote IME listener adapter class.
 */
class RemoteImeListener implements EngineOptions {
    final RCApplication application;

    RemoteImeListener(RCApplication application) {
        this.application = application;
    }

    @Override
    public void onReset() {
        Logger.logInfo("closeRemoteImeIf");
        if (!ActivityStateUtil.isAppForeground(application.getApplicationContext())) {
            application.sendRemoteImeState(false, null);
        }
    }

    @Override
    public void onStartInput(IdcRawPacket_Ime_StartInput startInput) {
        Logger.logInfo("openRemoteIme");
        if (!ActivityStateUtil.isAppForeground(application.getApplicationContext())) {
            application.sendRemoteImeState(true, startInput);
        }
    }
}
