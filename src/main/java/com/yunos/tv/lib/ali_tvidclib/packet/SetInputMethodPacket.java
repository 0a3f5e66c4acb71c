package com.yunos.tv.lib.ali_tvidclib.packet;

import java.nio.ByteBuffer;

/**
 * Sent by the TV when its input ends (the counterpart of the 10600 start): a header with no body.
 */
public class SetInputMethodPacket extends Packet {

    public SetInputMethodPacket() {
        super(10700);
    }

    @Override
    public void writeBody(ByteBuffer buf) {
    }

    @Override
    public boolean readBody(ByteBuffer buf) {
        // Always accepts, since there is nothing to read.
        return true;
    }

    @Override
    public void prepare() {
    }

    @Override
    public int getBodySize() {
        // No body, so reading and writing touch no bytes.
        return 0;
    }

    @Override
    public String describe() {
        return "end input";
    }
}
