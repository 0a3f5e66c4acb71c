/*
 * Single callback that is handed one CommandPair per call.
 */
package com.meizu.flyme.remotecontrolphone.callback;

import com.meizu.flyme.remotecontrolphone.entity.CommandPair;

public interface  CommandListener {
    void onCommand(CommandPair commandPair);
}
