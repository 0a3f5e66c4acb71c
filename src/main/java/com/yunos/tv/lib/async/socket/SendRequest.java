package com.yunos.tv.lib.async.socket;

import java.nio.ByteBuffer;

/**
 * Pending send; it stays pending until the buffer's remaining bytes are all written.
 */
class SendRequest {
    final TcpSocket2 owner;
    ByteBuffer buffer;

    SendRequest(TcpSocket2 owner) {
        this.owner = owner;
    }
}
