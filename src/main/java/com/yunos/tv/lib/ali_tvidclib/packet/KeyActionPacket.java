package com.yunos.tv.lib.ali_tvidclib.packet;

import java.nio.ByteBuffer;

/**
 * A key sent to the TV: the key action (android.view.KeyEvent ACTION_DOWN / ACTION_UP) and the
 * key code, two big-endian ints.
 */
public class KeyActionPacket extends Packet {

    public int action;
    public int keyCode;

    public KeyActionPacket() {
        super(10500);
    }

    @Override
    public void writeBody(ByteBuffer buf) {
        buf.putInt(action);
        buf.putInt(keyCode);
    }

    @Override
    public boolean readBody(ByteBuffer buf) {
        // Read in the order written: action, then key code.
        action = buf.getInt();
        keyCode = buf.getInt();
        return true;
    }

    @Override
    public void prepare() {
    }

    @Override
    public int getBodySize() {
        // Two four-byte ints; must match what writeBody puts.
        return 8;
    }

    @Override
    public String describe() {
        return "action: " + action + ", key code: " + keyCode;
    }
}
