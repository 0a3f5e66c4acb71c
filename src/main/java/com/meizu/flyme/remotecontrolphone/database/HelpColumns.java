/*
 * Names the columns of the help table and its content URI, which is RCContract's URI plus help,
 * the path RCProvider matches. _ID comes from BaseColumns.
 */
package com.meizu.flyme.remotecontrolphone.database;

import android.net.Uri;
import android.provider.BaseColumns;

public final class HelpColumns implements BaseColumns {
    public static final Uri CONTENT_URI;

    static {
        CONTENT_URI = Uri.withAppendedPath(RCContract.CONTENT_URI, "help");
    }

    public HelpColumns() {

    }

    public static final String PROBLEM_ID = "problem_id";
    public static final String DEVICE_ID = "device_id";
    public static final String STEP = "step";
    public static final String DES = "des";
    /**
     * The stored column name is the string value, so IMAGE_URL is the column imgUrl.
     */
    public static final String IMAGE_URL = "imgUrl";
    public static final String IMAGE_COLOR = "imgColor";

}
