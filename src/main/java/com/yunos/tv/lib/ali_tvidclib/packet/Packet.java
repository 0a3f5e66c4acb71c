/*
 * Defines the wire format every packet shares: a 16-byte header holding magic number 130311, key,
 * id and the total length including the header, then a body written by the subclass. encode calls
 * prepare, sizes a buffer as getBodySize plus 16, then writes the header and writeBody. decode
 * checks the magic number and the stated length against the buffer, then hands the rest to
 * readBody. Subclasses must keep getBodySize equal to the byte count writeBody produces.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.Logger;

import java.nio.ByteBuffer;

/** Packet is a abstract class, and the subclass must implement all pure virtual interfaces.
 *  the diagrams:
 *
 * +-----------------+
 * |<    全文共16字节  |
 * +-----------------+
 * |  numbers/4      | numbers = 130311
 * +-----------------+
 * |  key/4          |
 * +-----------------+
 * |  ID/4           |
 * +-----------------+
 * |  Size/4         | 要包含包头全文长度
 * +-----------------+
 * |<    全文共X字节  |
 * +-----------------+
 * |<-- 共X字节      |
 * | ......          |
 * | ......          |
 * | ......          |
 * +-----------------+
 * */

abstract public class Packet {
    // id == 9999 indicates a invalid packet;
    private int id = 9999;

    // -130324 means no key has been assigned yet
    private int key = -130324;

    //------- constructors ---------------
    Packet() {}

    /**
     * setId rejects 9999, the value that marks an id as unset.
     */
    Packet(int packet_id) {
        this.setId(packet_id);
    }

    //------- overrides ------------------
    @Override
    public final String toString() {
        return "[" + this.getClass().getSimpleName() + " (id=" + this.id + ", key=" + this.key + ") " + describe() + "]";
    }

    //-------- internal methods -----------
    abstract public void prepare();

    abstract public boolean readBody(ByteBuffer byteBuffer);

    abstract public int getBodySize();

    abstract public void writeBody(ByteBuffer byteBuffer);

    abstract public String describe();

    private String logTag() {
        return Logger.hexIdentity(this);
    }

    /**
     * For example, a 12-byte body gives a 28-byte packet, the value written into the header's
     * length field.
     */
    public final int getTotalSize() {
        return (getBodySize() + 16);
    }

    //-------- interfaces --------------------
    final public int getId() {
        // Fails when no id was ever set, since 9999 is the unset marker.
        LogicAssert.check(this.id != 9999);
        return this.id;
    }

    final public void setId(int id) {
        LogicAssert.check(id != 9999);
        this.id = id;
    }

    final public void setKey(int key) {
        this.key = key;
    }

    final public int getKey() {
        return this.key;
    }

    /**
     * The buffer must start at position 0 and hold at least 16 bytes. Key and id are taken from
     * the header and replace this object's values, without the 9999 check that setId does.
     */
    final public boolean decode(ByteBuffer byteBuffer) {
        boolean ret = false;
        LogicAssert.check(byteBuffer != null);
        LogicAssert.check(byteBuffer.position() == 0);

        int freeSize = byteBuffer.capacity() - byteBuffer.position();
        LogicAssert.check(freeSize >= 16);

        // magic number
        int numbers = byteBuffer.getInt();
        if (130311 != numbers) {
            Logger.error(logTag(), "invalid magic number");
        } else {
            this.key = byteBuffer.getInt();
            this.id = byteBuffer.getInt();
            int totalSize = byteBuffer.getInt();
            // Rejects a header claiming more bytes than the buffer holds; for example, a stated
            // length of 48 in a 40-byte buffer fails.
            if (totalSize > freeSize) {
                Logger.error(logTag(), "invalid packet length");
            } else {
                boolean decoded = this.readBody(byteBuffer);
                if (!decoded) {
                    Logger.error(logTag(), "decode param failed");
                } else {
                    ret = true;
                }
            }
        }

        return ret;
    }

    final public ByteBuffer encode() {
        // prepare runs first so subclasses can build the body that getBodySize measures.
        prepare();

        int packetTotalSize = this.getTotalSize();
        ByteBuffer byteBuffer = ByteBuffer.allocate(packetTotalSize);

        // write header
        byteBuffer.putInt(130311);
        byteBuffer.putInt(this.key);
        byteBuffer.putInt(this.id);
        byteBuffer.putInt(packetTotalSize);
        this.writeBody(byteBuffer);

        // Confirms writeBody filled exactly getBodySize bytes. The buffer is returned with its
        // position at the end, so the caller has to rewind it before sending, as
        // Connection.sendNext does.
        LogicAssert.check(byteBuffer.remaining() == 0);
        return byteBuffer;
    }
}
