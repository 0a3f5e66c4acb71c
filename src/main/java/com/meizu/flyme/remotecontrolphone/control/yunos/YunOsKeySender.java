package com.meizu.flyme.remotecontrolphone.control.yunos;

import android.view.KeyEvent;

import com.meizu.flyme.remotecontrolphone.control.KeySender;
import com.yunos.lib.tvhelperengine.input.ModuleRegistry;
import com.yunos.tv.lib.ali_tvidclib.packet.KeyActionPacket;

/**
 * Sends keys to the engine's TV as a key press (down, then up) over the engine's link; nothing is
 * sent while the engine is not connected.
 */
public class YunOsKeySender implements KeySender {

    @Override
    public void sendKey(int keyCode) {
        ModuleRegistry registry = ModuleRegistry.getInstance();
        // While disconnected the key is dropped, not queued.
        if (!registry.isConnected()) {
            return;
        }
        // A fresh packet per action, down first then up, so the TV sees one whole press.
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyActionPacket packet = new KeyActionPacket();
            packet.action = action;
            packet.keyCode = keyCode;
            registry.send(packet);
        }
    }
}
