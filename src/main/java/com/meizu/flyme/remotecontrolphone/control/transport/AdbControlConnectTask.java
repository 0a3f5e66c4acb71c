package com.meizu.flyme.remotecontrolphone.control.transport;

/**
 * Connects the ADB control with a listener that reports back to this task's controller.
 */
class AdbControlConnectTask implements Runnable {
    final ControllerImpl connection;

    AdbControlConnectTask(ControllerImpl connection){
        this.connection = connection;
    }

    @Override
    public void run() {
        // The listener gets this task, through which it reaches the controller to report back.
        connection.getAdbControl().connect(new AdbDeviceListener(this));
    }
}
