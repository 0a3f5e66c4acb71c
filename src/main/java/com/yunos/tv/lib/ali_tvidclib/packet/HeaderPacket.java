package com.yunos.tv.lib.ali_tvidclib.packet;

import com.yunos.tv.lib.support.LogicAssert;
import com.yunos.tv.lib.support.Logger;

import java.nio.ByteBuffer;

/**
 * HeaderPacket is a special packet that used to parsed body size; works with Connection object;
 *
 * the last 4 bytes of the 16-byte header give the total length of this packet; <p>
 *
 * Therefore, the Packet receiving procedure should be like this: <p>
 *
 * 1. receive the 16-byte header, read the total length from it and receive other data depend on this length;<p>
 * 2. after above said action, construct a ByteBuffer with all data, and then decode it by Packet object.<p>
 */
public final class HeaderPacket extends Packet {
    private String logTag() {
        return Logger.hexIdentity(this);
    }

    /**
     * Reads the 16 header bytes and stores the key and id here. Returns the total length, or -1
     * for a bad magic number or a length under 16.
     */
    public int readHeader(ByteBuffer byteBuffer) {
        // this object can not handle read() and write();
        LogicAssert.check(byteBuffer != null);
        LogicAssert.check(byteBuffer.position() == 0);
        int ret = -1;

        // The position is 0, so this is the whole capacity.
        int freeSize = byteBuffer.capacity() - byteBuffer.position();
        LogicAssert.check(freeSize >= 16);

        // magic number
        int numbers = byteBuffer.getInt();
        if (130311 != numbers) {
            Logger.error(logTag(), "invalid magic number: " + numbers);
        } else {
            int key = byteBuffer.getInt();
            setKey(key);
            this.setId(byteBuffer.getInt());
            int totalSize = byteBuffer.getInt();
            if (totalSize < 16) {
                Logger.error(logTag(), "invalid packet length: " + totalSize);
            } else {
                ret = totalSize;
            }
        }

        return ret;
    }

    @Override
    public void prepare() {
        // Only readHeader is meant to be used: every Packet hook fails its check, so encode,
        // decode and toString must not be called on this class.
        LogicAssert.check(false);
    }

    @Override
    public boolean readBody(ByteBuffer byteBuffer) {
        LogicAssert.check(false);
        return false;
    }

    @Override
    public int getBodySize() {
        LogicAssert.check(false);
        return 0;
    }

    @Override
    public void writeBody(ByteBuffer byteBuffer) {
        LogicAssert.check(false);
    }

    @Override
    public String describe() {
        LogicAssert.check(false);
        return null;
    }
}
