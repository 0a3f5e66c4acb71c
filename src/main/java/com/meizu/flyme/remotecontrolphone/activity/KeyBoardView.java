/*
 * Base command listener that turns IME commands from the TV into keyboard show or hide calls.
 * Subclasses supply showIme and may override the visibility and hide hooks.
 */
package com.meizu.flyme.remotecontrolphone.activity;

import android.text.TextUtils;

import com.meizu.flyme.remotecontrolphone.callback.CommandListener;
import com.meizu.flyme.remotecontrolphone.entity.CommandPair;
import com.meizu.flyme.remotecontrolphone.entity.IMEMessage;
import com.meizu.flyme.remotecontrolphone.util.Logger;

public abstract class KeyBoardView implements CommandListener{

    private void handleCommand(CommandPair command) {
        // Non-IME commands, empty actions and actions for which parseObject gives null are dropped
        // without any call.
        if (command.getCommand() == CommandPair.Command.IME) {
            String jm = command.getAction();
            if (!TextUtils.isEmpty(jm)) {
                IMEMessage message = IMEMessage.parseObject(jm);
                if (message != null) {
                    Logger.logDebug(" WebSocketControlImpl parse keyboard isShow : " + message.isShow());
                    if (message.isShow()) {
                        showIme(message);
                    } else {
                        hideIme();
                    }
                }

            }
        }
    }

    @Override
    public void onCommand(CommandPair command) {
        handleCommand(command);
    }

    abstract void showIme(IMEMessage message);
    /**
     * Default hooks: the keyboard is reported hidden, and hiding does nothing.
     */
    public boolean isImeVisible() {
        return false;
    }

    public void hideIme() {
    }
}
