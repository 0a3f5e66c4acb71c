/*
 * Names the columns of the latest_update_time table and its content URI. _ID comes from
 * BaseColumns, and update_time is stored as BIGINT.
 */
package com.meizu.flyme.remotecontrolphone.database;

import android.net.Uri;
import android.provider.BaseColumns;

public final class LatestUpdateTimeColumns implements BaseColumns {
    public static final Uri CONTENT_URI;

    static {
        CONTENT_URI = Uri.withAppendedPath(RCContract.CONTENT_URI, "latest_update_time");
    }


    public LatestUpdateTimeColumns() {

    }

    public static final String TYPE = "type";
    public static final String UPDATE_TIME = "update_time";

}
