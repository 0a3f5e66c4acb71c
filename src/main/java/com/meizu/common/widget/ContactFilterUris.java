package com.meizu.common.widget;

import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Filter URI over both phone numbers and email addresses of the contacts provider.
 */
public final class ContactFilterUris {
    /**
     * Filtering with this URI matches typed text against phone and email rows in one query.
     */
    public static final Uri contactFilterUri =
            ContactsContract.CommonDataKinds.Contactables.CONTENT_FILTER_URI;
}
