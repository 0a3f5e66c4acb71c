/*
 * Names the remote_device columns and content URI. _ID comes from BaseColumns, and device_id is a
 * separate INTEGER column.
 */
package com.meizu.flyme.remotecontrolphone.database;

import android.net.Uri;
import android.provider.BaseColumns;

public final class RemoteDeviceColumns implements BaseColumns {
    public static final Uri CONTENT_URI;

    static {
        CONTENT_URI = Uri.withAppendedPath(RCContract.CONTENT_URI, "remote_device");
    }

    public RemoteDeviceColumns() {

    }

    public static final String DEVICE_ID = "device_id";
    public static final String NAME = "name";
}
