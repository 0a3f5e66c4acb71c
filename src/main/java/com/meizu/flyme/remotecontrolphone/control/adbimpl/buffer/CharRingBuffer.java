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
        if (position + count > buffer.length) {
            // The data being written doesn't fit, so first move the data already in the
            // buffer towards the start of the buffer to free up the space at the end.
            System.arraycopy(buffer, count, buffer, 0, position - count);
            position -= count;
        }

        // Each byte becomes one char by a plain cast, with no charset decoding.
        for (int index = 0; index < count; index++) {
            buffer[position++] = (char) data[offset + index];
        }
    }
}
