/*
 * Moves one int, the action id, as the whole body with no JSON step, passing 10900 to the base
 * constructor; prepare does nothing because writeBody reads the field directly.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import java.nio.ByteBuffer;

/**
 * Carries a single int action id; -1 until one has been read.
 */
public class ActionIdPacket extends Packet {

    private int actionId = -1;

    public ActionIdPacket() {
        super(10900);
    }

    @Override
    public void writeBody(ByteBuffer buf) {
        buf.putInt(actionId);
    }

    @Override
    public boolean readBody(ByteBuffer buf) {
        actionId = buf.getInt();
        return true;
    }

    @Override
    public void prepare() {

    }

    @Override
    public int getBodySize() {
        // Four bytes, matching the single putInt in writeBody; change both together.
        return 4;
    }

    @Override
    public String describe() {
        return "action id: " + actionId;
    }
}
