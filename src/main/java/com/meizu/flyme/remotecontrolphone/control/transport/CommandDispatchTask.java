/*
 * Handles one command pair that ControllerImpl.onCommand posts to its handler, branching on the
 * command kind. An INPUT_METHOD reply decides whether the TV soft keyboard is active and ends the
 * IME timeout. PING restarts the ping timeout. Any other command except UNKNOWN and IME_VERSION
 * becomes the controller's last command and goes to each live receive callback under the
 * controller's lock.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import android.text.TextUtils;

import com.meizu.flyme.remotecontrolphone.callback.ActivateCallback;
import com.meizu.flyme.remotecontrolphone.callback.CommandListener;
import com.meizu.flyme.remotecontrolphone.entity.CommandPair;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.entity.IMEVersion;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;
import com.meizu.flyme.remotecontrolphone.util.Logger;

import java.lang.ref.WeakReference;

class CommandDispatchTask implements Runnable {


    final ControllerImpl controller;
    final CommandPair pair;

    CommandDispatchTask(ControllerImpl controller, CommandPair commandPair) {
        this.controller = controller;
        this.pair = commandPair;
    }

    @Override
    public void run() {
        if (pair.getCommand() == CommandPair.Command.UNKNOWN) {
        } else if (pair.getCommand() == CommandPair.Command.INPUT_METHOD) {
            String action = pair.getAction();
            // Cancels the pending task from startImeTimeout, so a reply that arrives in time does
            // not also fire onPrepare.
            if (this.controller.imeTimeoutTask != null) {
                this.controller.getHandler().removeCallbacks(this.controller.imeTimeoutTask);
            }
            // The stored verify code of the selected device is cleared whatever the reply says.
            RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice().verifyCode = "";
            // The reply names the active input method; either of the two component names of the TV
            // soft keyboard counts as success.
            if (!TextUtils.isEmpty(action) && (action.equals("com.meizu.flyme.remotecontroltv/.softkeyboard.SoftKeyboard") || action.equals("com.meizu.flyme.remotecontroltv/com.android.inputmethodcommon.softkeyboard.SoftKeyboard"))) {
                for (ActivateCallback activateCallback : this.controller.controlListeners) {
                    activateCallback.onConnected();
                }
                // With WEBSOCKET, handleWebSocketState also arms the 9000 ms ping timeout.
                this.controller.handleWebSocketState(DeviceType.WEBSOCKET);
            } else {
                for (ActivateCallback activateCallback : this.controller.controlListeners) {
                    activateCallback.onImeFailed();
                }
                // For WEBSOCKET this only cancels the ping timeout; no device listener is called.
                this.controller.notifyDeviceListeners(DeviceType.WEBSOCKET);
            }
        } else if (pair.getCommand() == CommandPair.Command.PING) {
            // Removing before reposting keeps one pending timeout, pushed 9000 ms past the latest
            // ping; if pings stop, the timeout task runs.
            this.controller.getHandler().removeCallbacks(this.controller.pingTimeoutTask);
            this.controller.getHandler().postDelayed(this.controller.pingTimeoutTask, 9000);
        } else if (pair.getCommand() == CommandPair.Command.IME_VERSION) {
            String action = pair.getAction();
            if (!TextUtils.isEmpty(action)) {
                IMEVersion parseObject = IMEVersion.parseObject(action);
                if (parseObject != null && parseObject.getCode() < 1) {
                }
            }
        } else {
            // Kept so notifyReceivers can replay it to receivers that register later.
            this.controller.lastCommand = pair;
            Logger.logDebug(" WebSocketControlImpl lastCommandPair set.");
            synchronized (this.controller.lock) {
                for (WeakReference<CommandListener> reference : this.controller.receiveCallbacks) {
                    CommandListener commandListener = reference.get();
                    if (commandListener != null) {
                        commandListener.onCommand(pair);
                    }
                }
            }
        }
    }
}
