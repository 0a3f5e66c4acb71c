/*
 * Carries one set of operation bits and its result to the socket's handler.
 */
package com.yunos.tv.lib.async.socket;

/* package */class SocketEvent {

    final AsyncSocket socket;

    public int ops;

    public OpResult result;


    SocketEvent(AsyncSocket socket) {
        this.socket = socket;
    }

}
