package com.meizu.flyme.remotecontrolphone.control;

/**
 * control device by send message or command or key, etc.
 */
public interface KeySender {

    /**
     * Implementations take an Android key code; each transport maps it to its own wire form.
     */
    public void sendKey(int keyCode);
}
