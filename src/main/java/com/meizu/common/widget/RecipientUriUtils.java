/*
 * URI helpers for contacts data filtering: a filter URI under the Data table, and a method that
 * encodes requested MIME types as a query parameter.
 */
package com.meizu.common.widget;

import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

public final class RecipientUriUtils {

    public static final Uri dataFilterUri =
            Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "filter");

    /**
     * Maps each phone or email item type to "phone" or "email", joins them with semicolons and
     * appends the result as request_mimes. Other entries, null included, add no word, but they
     * still add a separator once text exists, so {null, Email, null} gives "email;". With no
     * match, the uri comes back unchanged.
     */
    public static Uri appendRequestMimes(Uri uri, String[] requestMimes) {
        if ((requestMimes != null) && (requestMimes.length >= 1)) {
            StringBuilder mimeTypes = new StringBuilder();
            for (String mime : requestMimes) {
                if (mimeTypes.length() > 0) mimeTypes.append(';');
                if (TextUtils.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                        mime)) {
                    mimeTypes.append("phone");
                } else if (TextUtils.equals(
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, mime)) {
                    mimeTypes.append("email");
                }
            }
            if (mimeTypes.length() > 0) {
                uri = uri.buildUpon().appendQueryParameter(
                        "request_mimes",
                        mimeTypes.toString()).build();
            }
        }
        return uri;
    }
}
