package com.yunos.tv.lib.async.socket;

import java.nio.ByteBuffer;

/**
 * Pending receive; readFully makes partial reads continue until the buffer is full.
 */
class RecvRequest {
    final TcpSocket2 owner;
    ByteBuffer buffer;
    boolean readFully;

    RecvRequest(TcpSocket2 owner) {
        this.owner = owner;
    }
}
