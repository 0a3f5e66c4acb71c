/*
 * Runnable that passes one key code to its owner's sendKeyOverSocket on whichever thread executes
 * it.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

class IntCommandTask implements Runnable {
    final int keyCode;
    final DeviceRemoteConnection owner;

    IntCommandTask(DeviceRemoteConnection owner, int keyCode) {
        this.owner = owner;
        this.keyCode = keyCode;
    }

    @Override
    public void run() {
        owner.sendKeyOverSocket(keyCode);
    }

}
