/*
 * Names the problem table's columns and content URI. _ID comes from BaseColumns, and problem_id is
 * an INTEGER column separate from the row's own _id.
 */
package com.meizu.flyme.remotecontrolphone.database;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ProblemColumns implements BaseColumns {

    public static final Uri CONTENT_URI;

    static {
        CONTENT_URI = Uri.withAppendedPath(RCContract.CONTENT_URI, "problem");
    }

    public ProblemColumns() {

    }

    public static final String PROBLEM_ID = "problem_id";
    public static final String NAME = "name";
    public static final String TYPE = "type";


}
