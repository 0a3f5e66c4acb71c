package com.meizu.flyme.remotecontrolphone.control.transport;

/**
 * Registers an ADB listener that reports back to this task's controller.
 */
class AdbEventTask implements Runnable {
    final ControllerImpl connection;

    AdbEventTask(ControllerImpl connection){
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.getAdbControl().onEvent(new AdbDeviceListener(this));
    }
}
