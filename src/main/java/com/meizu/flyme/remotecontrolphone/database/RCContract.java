/*
 * Holds the provider's base content URI; each table's URI appends its table name to it.
 */
package com.meizu.flyme.remotecontrolphone.database;

import android.net.Uri;

public class RCContract {

    public static final Uri CONTENT_URI =
            Uri.parse(
                    "content://com.meizu.flyme.remotecontrolphone");

}
