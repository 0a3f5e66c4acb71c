/*
 * Carries one string, written and read through BufferCodec, as packet type 10800.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import java.nio.ByteBuffer;

import com.yunos.tv.lib.support.BufferCodec;

/**
 * The text typed on the phone for the TV's input field, as one encoded string.
 */
public class SetInputMethodResultPacket extends Packet {

    public String text;

    public SetInputMethodResultPacket() {
        super(10800);
    }

    @Override
    public void writeBody(ByteBuffer buf) {
        BufferCodec.writeString(text, buf);
    }

    @Override
    public boolean readBody(ByteBuffer buf) {
        text = BufferCodec.readString(buf);
        return true;
    }

    @Override
    public void prepare() {
    }

    @Override
    public int getBodySize() {
        // Sized by the same codec that writeBody uses, so the size follows whatever text holds
        // when the packet is written.
        return BufferCodec.stringEncodedSize(text);
    }

    @Override
    public String describe() {
        return "text: " + text;
    }
}
