/*
 * Constant content URIs built by appending a path segment to the Contacts provider's group URIs;
 * queryGroups in the suggestions adapter uses the filter one.
 */
package com.meizu.common.widget;

import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract;

public final class GroupUris implements BaseColumns {

    public static final Uri groupSummaryFilterUri = Uri.withAppendedPath(
            ContactsContract.Groups.CONTENT_SUMMARY_URI, "filter");

    public static final Uri groupAccountUri = Uri.withAppendedPath(
            ContactsContract.Groups.CONTENT_URI, "account");

}
