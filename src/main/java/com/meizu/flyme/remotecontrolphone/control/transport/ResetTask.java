package com.meizu.flyme.remotecontrolphone.control.transport;

import com.meizu.flyme.remotecontrolphone.entity.CommandPair;
import com.meizu.flyme.remotecontrolphone.entity.DeviceType;
import com.meizu.flyme.remotecontrolphone.service.RemoteManager;

import java.io.IOException;

/**
 * Closes the WebSocket input connection and notifies the device listeners.
 * Afterwards the current device is routed again when control listeners are
 * registered, otherwise a new connection is posted.
 */
class ResetTask implements Runnable {
    /**
     * The input connection is closed and listeners are told before reconnecting or rerouting.
     */
    final ControllerImpl connection;

    ResetTask(ControllerImpl connection){
        this.connection = connection;
    }

    public void run(){
        // The last command is reset before the close, so it is cleared even if closing throws.
        try {
            connection.lastCommand = CommandPair.fromKey(CommandPair.Command.UNKNOWN, "");
            connection.getInputControl().close();
        } catch (IOException e) {
            // A failed close is only printed; notification and reconnect still run.
            e.printStackTrace();
        }
        connection.notifyDeviceListeners(DeviceType.WEBSOCKET);
        // A null control listener list counts as empty.
        if(null==connection.controlListeners || connection.controlListeners.isEmpty()){
            connection.postImmediateConnect();
        }else{
            connection.routeDeviceCommand(RemoteManager.INSTANCE.getDeviceScanner().getSelectedDevice());
        }
    }
}
