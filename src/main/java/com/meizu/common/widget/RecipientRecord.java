/*
 * Decodes a byte blob into a list of address and display-name pairs. parseList wraps the blob in a
 * DataInputStream and calls readFrom repeatedly, each call reading two modified-UTF-8 strings,
 * address first, until a read fails; the records read before that are returned.
 */
package com.meizu.common.widget;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class RecipientRecord {

    public String displayName;
    public String address;

    private static RecipientRecord readFrom(DataInputStream is) throws IOException {
        RecipientRecord recipientEntry = new RecipientRecord();
        recipientEntry.address = is.readUTF();
        recipientEntry.displayName = is.readUTF();
        return recipientEntry;
    }

    public static ArrayList<RecipientRecord> parseList(byte[] blob) {
        ArrayList<RecipientRecord> recipientEntries = new ArrayList<RecipientRecord>();
        // A null blob yields an empty list rather than an exception.
        if (blob == null) {
            return recipientEntries;
        }
        ByteArrayInputStream bis = new ByteArrayInputStream(blob);
        DataInputStream dis = new DataInputStream(bis);
        try {
            // The loop has no exit condition and ends when readFrom throws, at the blob's end an
            // EOFException caught below; a record cut off after its address is dropped.
            while (true) {
                recipientEntries.add(readFrom(dis));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }
                if (dis != null) {
                    dis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return recipientEntries;
    }
}
