/*
 * Contract for querying contacts by a string and column list, and accepting recipient records.
 */
package com.meizu.common.widget;

import android.database.Cursor;

import java.util.ArrayList;

public interface ContactDataSource {
    Cursor queryContacts(String str, String[] columns);
    void setEntries(ArrayList<RecipientRecord> recipientRecords);
}
