package com.meizu.flyme.remotecontrolphone.control.transport;

/**
 * Runnable queued by SocketControlImpl.sendKey; on a pool thread it sends the key as a TR_DOWN
 * action and ignores the result.
 */
class SocketKeyDownTask implements Runnable {

    final KeyCode key;
    final SocketControlImpl owner;

    SocketKeyDownTask(SocketControlImpl owner, KeyCode key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void run() {
        owner.sendKeyAction(TouchAction.TR_DOWN, key);
    }
}
