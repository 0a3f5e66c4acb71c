/*
 * Carries one int sequence number as the whole four-byte body, passing 10200 to the base
 * constructor; prepare has nothing to build.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import java.nio.ByteBuffer;

public class SequencePacket extends Packet {

    public int seq;

    public SequencePacket() {
        super(10200);
    }

    @Override
    public void writeBody(ByteBuffer buf) {
        buf.putInt(seq);
    }

    @Override
    public boolean readBody(ByteBuffer buf) {
        seq = buf.getInt();
        return true;
    }

    @Override
    public void prepare() {
    }

    @Override
    public int getBodySize() {
        // One int, matching the putInt in writeBody.
        return 4;
    }

    @Override
    public String describe() {
        return "seq: " + seq;
    }
}
