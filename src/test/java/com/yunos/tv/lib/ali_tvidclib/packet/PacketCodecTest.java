/*
 * Encodes packets into byte buffers and decodes them back, checking that the wire format
 * round-trips and that bad input is rejected. encode returns a buffer filled up to its capacity,
 * so each test flips it before decode reads it from the start. The second test rebuilds each
 * packet through PacketFactory from its id and compares describe strings. The third changes the
 * first int, or drops the last byte, and expects decode to return false.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import android.app.Application;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PacketCodecTest {

    @Test
    public void encodedPacketDecodesToSameFields() {
        DevNamePacket sent = new DevNamePacket();
        sent.devName = "living room";
        sent.setKey(42);
        ByteBuffer wire = sent.encode();
        // The buffer is sized to exactly getTotalSize bytes.
        assertEquals(sent.getTotalSize(), wire.capacity());
        wire.flip();

        DevNamePacket received = new DevNamePacket();
        assertTrue(received.decode(wire));
        assertEquals(11000, received.getId());
        // The key set before encoding comes back along with the fields, and the id is 11000 for a
        // DevNamePacket.
        assertEquals(42, received.getKey());
        assertEquals("living room", received.devName);
    }

    @Test
    public void inputPacketsSurviveTheWireThroughTheFactory() {
        KeyActionPacket key = new KeyActionPacket();
        key.action = 1;
        key.keyCode = 22;
        MouseActionPacket mouse = new MouseActionPacket();
        mouse.action = 2;
        mouse.dx = -5;
        mouse.dy = 7;
        SetInputMethodResultPacket text = new SetInputMethodResultPacket();
        // Characters outside ASCII check that the string encoding keeps multi-byte text intact.
        text.text = "caf\u00e9 \u7535\u89c6";
        // SetInputMethodPacket goes through with its default fields.
        for (Packet sent : new Packet[] {key, mouse, text, new SetInputMethodPacket()}) {
            ByteBuffer wire = sent.encode();
            wire.flip();
            Packet received = PacketFactory.create(sent.getId());
            assertTrue(received.decode(wire));
            assertEquals(sent.describe(), received.describe());
        }
    }

    @Test
    public void wrongMagicOrShortBufferIsRejected() {
        DevNamePacket sent = new DevNamePacket();
        sent.devName = "tv";
        ByteBuffer wire = sent.encode();
        wire.putInt(0, 130312);
        wire.flip();
        assertFalse(new DevNamePacket().decode(wire));

        ByteBuffer truncated = sent.encode();
        truncated.flip();
        // One byte shorter than the encoded packet, copied from its start.
        ByteBuffer head = ByteBuffer.allocate(truncated.capacity() - 1);
        head.put(truncated.array(), 0, head.capacity());
        head.flip();
        assertFalse(new DevNamePacket().decode(head));
    }
}
