/*
 * Callback that receives integer connection states; SocketWriterThread sends 1, 2 or -1.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

public interface StateListener {

    void onStateChanged(int state);
}
