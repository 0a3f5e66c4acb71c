/*
 * Holds the buffer of the one pending send of a TcpChannel.
 */
package com.yunos.tv.lib.async.socket;

import java.nio.ByteBuffer;

class SendRequest {
    final TcpChannel owner;
    ByteBuffer buffer;

    SendRequest(TcpChannel owner) {
        this.owner = owner;
    }
}
