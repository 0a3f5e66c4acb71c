/*
 * Pairs a socket address with a long time value and a port index that the constructor starts at
 * zero.
 */
package com.meizu.flyme.remotecontrolphone.entity;

import java.net.InetSocketAddress;

public class Attach {
    public InetSocketAddress address;
    public long time;
    public int portIndex;

    public Attach(InetSocketAddress address, long time) {
        this.address = address;
        this.time = time;
        this.portIndex = 0;
    }
}
