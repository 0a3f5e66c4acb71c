/*
 * The pending receive of a TcpChannel: its target buffer and whether the buffer must be filled.
 */
package com.yunos.tv.lib.async.socket;

import java.nio.ByteBuffer;

class RecvRequest {
    final TcpChannel owner;
    ByteBuffer buffer;
    boolean readFully;

    RecvRequest(TcpChannel owner) {
        this.owner = owner;
    }
}
