package com.meizu.flyme.remotecontrolphone.control.transport;

/**
 * Registers an ADB listener that reports back to this task's controller.
 */
class AdbConnectTask2 implements Runnable {
    final ControllerImpl connection;

    AdbConnectTask2(ControllerImpl connection){
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.getAdbControl().onEvent(new AdbDeviceListener(this));
    }
}
