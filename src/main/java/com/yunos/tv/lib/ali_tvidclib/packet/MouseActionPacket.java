package com.yunos.tv.lib.ali_tvidclib.packet;

import java.nio.ByteBuffer;

/**
 * A pointer action sent to the TV: the action (android.view.MotionEvent ACTION_*) and the pointer
 * movement, three big-endian ints.
 */
public class MouseActionPacket extends Packet {

    public int action;
    public int dx;
    public int dy;

    public MouseActionPacket() {
        super(10400);
    }

    @Override
    public void writeBody(ByteBuffer buf) {
        buf.putInt(action);
        buf.putInt(dx);
        buf.putInt(dy);
    }

    @Override
    public boolean readBody(ByteBuffer buf) {
        // Same field order as writeBody; dx and dy may be negative.
        action = buf.getInt();
        dx = buf.getInt();
        dy = buf.getInt();
        return true;
    }

    @Override
    public void prepare() {
    }

    @Override
    public int getBodySize() {
        // Three four-byte ints, 12 bytes; keep in step with writeBody and readBody.
        return 12;
    }

    @Override
    public String describe() {
        return "action: " + action + ", dx: " + dx + ", dy: " + dy;
    }
}
