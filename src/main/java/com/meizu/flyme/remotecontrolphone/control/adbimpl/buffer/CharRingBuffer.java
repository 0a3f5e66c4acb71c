package com.meizu.flyme.remotecontrolphone.control.adbimpl.buffer;

/**
 * Holds text from raw bytes in a fixed-size array.
 */
public class CharRingBuffer {
    private char[] buffer;
    private int position;

    public CharRingBuffer(int size) {
        buffer = new char[size];
        position = 0;
    }

    public synchronized void append(byte[] data, int offset, int count) {
        if (count > buffer.length) {
            // Only the last buffer-full of a chunk larger than the buffer can be kept.
            offset += count - buffer.length;
            count = buffer.length;
        }
        if (position + count > buffer.length) {
            // The data being written doesn't fit, so first move the newest data already in the
            // buffer towards the start of the buffer to free up just the space needed at the end.
            int shift = position + count - buffer.length;
            System.arraycopy(buffer, shift, buffer, 0, position - shift);
            position -= shift;
        }

        // Each byte becomes one char by a plain cast, with no charset decoding.
        for (int index = 0; index < count; index++) {
            buffer[position++] = (char) data[offset + index];
        }
    }
}
