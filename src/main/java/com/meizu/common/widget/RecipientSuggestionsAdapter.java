/*
 * Supplies the recipient drop-down's rows as a partitioned cursor list: contacts and profiles
 * partitions, per-directory remote search partitions, and a trailing loading row. updateResults
 * installs the local results, which queryContacts, queryGroups and queryGlobalSearch build. When
 * directory search is on and the network is up, rebuildSearches puts one SuggestionEntry per
 * editor directory in pendingSearches. filterSearches then starts a DirectoryFilter for each, and
 * onSearchResults appends each directory's rows as they arrive, skipping addresses already shown.
 * resolvedContacts and seenAddresses are the dedupe state shared by these calls.
 */
package com.meizu.common.widget;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.common.CommonDrawableIds;
import com.meizu.common.DimensionResourceIds;
import com.meizu.common.LayoutIds;
import com.meizu.common.StringIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

class RecipientSuggestionsAdapter extends CursorListAdapter implements Filterable {

    protected ContentResolver contentResolver;
    RecipientEdit editor;

    /**
     * True when the loading row should be enabled and offer the global-search prompt; false while
     * directory searches run, as bindHeaderView shows. LoadingItemListener resets it before
     * reissuing searches.
     */
    boolean globalSearchDone;
    /**
     * Address-to-display-name map filled by queryContacts and addMatchingEmails. Its insertion
     * order fixes the row order of the returned name cursor, and onSearchResults skips remote rows
     * whose address is already a key.
     */
    LinkedHashMap<String, String> resolvedContacts;
    /**
     * The pending search whose label and sortKey match the account given to setAccount; it gets a
     * fixed partition slot at accountSearchPosition instead of being appended.
     */
    private SuggestionEntry accountSearch;
    private int accountSearchPosition;
    /**
     * Set when the partitions of the previous query must stay visible until remote results arrive;
     * onSearchResults then clears them before adding the new rows.
     */
    private boolean pendingRefresh;
    /**
     * Set when an update with no local rows cleared the list for directory results, and reset when
     * local rows arrive. With autoDirectorySearch on, a following update with no local rows keeps
     * the shown partitions and sets pendingRefresh instead of clearing.
     */
    private boolean hasContacts;
    /**
     * Addresses already added from remote results in the current round; rebuildSearches clears it,
     * so two directories in one round cannot list the same address.
     */
    private HashSet<String> seenAddresses;
    /**
     * Directory id to the search still awaiting results for the current constraint;
     * onSearchResults removes an entry when its results arrive and ignores ids that are not
     * present.
     */
    private HashMap<Long, SuggestionEntry> pendingSearches;
    private Account account;

    RecipientSuggestionsAdapter(Context context, RecipientEdit editor) {
        super(context);
        this.editor = editor;
        contentResolver = context.getContentResolver();
        resolvedContacts = new LinkedHashMap<String, String>();
        seenAddresses = new HashSet<String>();
        pendingSearches = new HashMap<Long, SuggestionEntry>();
    }

    /**
     * Queries the group summary filter for groups matching query, restricted to email data in
     * address mode 2 and to primary phone data otherwise. Only groups with a positive
     * summary_data_count are copied into an in-memory cursor with the same three columns. It
     * returns null when the query gives no rows, and the provider cursor is closed in the finally
     * block.
     */
    Cursor queryGroups(String query) {
        Cursor cursor = null;
        MatrixCursor matrixCursor = null;
        Uri contactsUri = Uri.withAppendedPath(GroupUris.groupSummaryFilterUri,
                Uri.encode(query));
        switch (editor.addressMode) {
            case 2:
                contactsUri = contactsUri.buildUpon()
                        .appendQueryParameter("mimetype",
                                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        .build();
                break;
            default:
                contactsUri = contactsUri.buildUpon().appendQueryParameter(
                        ContactsContract.Data.IS_PRIMARY, String.valueOf(true))
                        .appendQueryParameter("mimetype",
                                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .build();
                break;
        }

        String projection[] = new String[]{
                ContactsContract.Groups.TITLE,
                "summary_data_count",
                GroupUris._ID
        };

        cursor = contentResolver.query(contactsUri, projection, null, null, null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                matrixCursor = new MatrixCursor(projection);
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {
                    if (cursor.getInt(1) > 0) {
                        MatrixCursor.RowBuilder rb = matrixCursor.newRow();
                        // Matching each projection name places values in projection order, while
                        // the source columns are read by fixed index 0 to 2, which relies on the
                        // same order.
                        for (int m = 0; m < projection.length; m++) {
                            if (ContactsContract.Groups.TITLE.equals(projection[m])) {
                                rb.add(cursor.getString(0));
                            } else if ("summary_data_count".equals(
                                    projection[m])) {
                                rb.add(cursor.getInt(1));
                            } else if (GroupUris._ID.equals(projection[m])) {
                                rb.add(cursor.getLong(2));
                            }
                        }
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return matrixCursor;
    }

    Cursor queryGlobalSearch(String query, boolean queryNetwork) {
        Cursor cursor = null;
        MatrixCursor matrixCursor = null;
        query = query.substring(1);
        Uri baseUri = Uri.parse("content://com.meizu.sns/filter/bilateral");
        if (!TextUtils.isEmpty(query)) {
            baseUri = baseUri.buildUpon().appendQueryParameter(
                    "filter_words", query).build();
        }
        baseUri = baseUri.buildUpon().appendQueryParameter(
                "query_by_network", String.valueOf(queryNetwork)).build();
        cursor = contentResolver.query(baseUri, new String[]{
                "_id",
                "screen_name"}, null, null, null);
        if (null != cursor) {
            matrixCursor = new MatrixCursor(RecipientEdit.PROJECTION);
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                MatrixCursor.RowBuilder rb = matrixCursor.newRow();
                rb.add("");
                rb.add("@" + cursor.getString(1));
            }
            cursor.close();
        }
        return matrixCursor;
    }

    /**
     * Builds a filter URI from the address mode and the lookup kind. Mode 2 uses the email filter.
     * Raw-contact lookups use a phone or contact filter limited to directoryId and 20 rows, and
     * are returned as the provider gives them. Other lookups use the data filter and, for this
     * local case, rows are merged into resolvedContacts and returned as an in-memory name cursor
     * followed by a one-column cursor of recent-recipient blobs.
     */
    final Cursor queryContacts(String query, boolean isRawContact, long directoryId) {
        Cursor contactsCursor = null;
        Cursor nameCursor = null;
        String order = ContactsContract.Contacts.SORT_KEY_PRIMARY;
        Uri searchUri;
        switch (editor.addressMode) {
            case 2:
                searchUri = ContactsContract.CommonDataKinds.Email.CONTENT_FILTER_URI.buildUpon().
                        appendPath(query).appendQueryParameter("use_custom_order", String.valueOf(true)).appendQueryParameter(
                        "remove_duplicate_entries", String.valueOf(true)).build();
                break;
            default: {
                if (isRawContact) {
                    Uri filterUri = null;
                    // Bit test on the mode: mode 3, for instance, has this bit set and uses
                    // contactFilterUri, while mode 1 uses the phone filter.
                    if ((editor.addressMode & 2) == 2) {
                        filterUri = ContactFilterUris.contactFilterUri;
                    } else {
                        filterUri = ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI;
                    }
                    searchUri = filterUri.buildUpon().appendPath(query).appendQueryParameter(
                            "convert_letters", String.valueOf(false)).build();
                } else {
                    // Only index 1 is filled. With the bit set, appendRequestMimes turns this
                    // array into request_mimes "email;", and with an all-null array it adds no
                    // parameter.
                    String[] requestMimes = new String[3];
                    if ((editor.addressMode & 2) == 2) {
                        requestMimes[1] = ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE;
                    }
                    searchUri = RecipientUriUtils.appendRequestMimes(
                            RecipientUriUtils.dataFilterUri.buildUpon().appendPath(query).appendQueryParameter(
                                    "convert_letters", String.valueOf(false)).build(), requestMimes);
                }
                break;
            }
        }

        // Directory lookups pass the directory id and cap results at 20 rows; local lookups carry
        // neither parameter.
        if (isRawContact) {
            searchUri = searchUri.buildUpon().appendQueryParameter(
                    ContactsContract.DIRECTORY_PARAM_KEY,
                    String.valueOf(directoryId)).appendQueryParameter(
                    ContactsContract.LIMIT_PARAM_KEY,
                    String.valueOf(20)).build();
        }
        contactsCursor = contentResolver.query(searchUri, RecipientEdit.PROJECTION, null, null, order.toString());

        if (!isRawContact) {
            MatrixCursor nameMatrix = null;
            // In exact mode 2 only, contacts whose address local part equals the query's are
            // recorded first, then recent-recipient entries are fetched as blobs when a store
            // exists.
            if (editor.addressMode == 2) {
                addMatchingEmails(query, contactsCursor);
                String[] accountProjection = new String[]{
                        ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
                        "email"
                };
                nameCursor = editor.recentRecipients == null ? null
                        : editor.recentRecipients
                        .queryContacts(query, accountProjection);
            }
            if (contactsCursor != null) {
                contactsCursor.moveToPosition(-1);
                // A later row with the same address replaces the name but keeps the original
                // position, since LinkedHashMap orders by first insertion.
                while (contactsCursor.moveToNext()) {
                    resolvedContacts.put(contactsCursor.getString(1),
                            contactsCursor.getString(0));
                }
                // Its rows are in resolvedContacts now; the cursor returned is built from those.
                contactsCursor.close();
            }
            // The name cursor lists every entry currently in resolvedContacts as name then
            // address, not only this query's matches.
            nameMatrix = new MatrixCursor(RecipientEdit.PROJECTION);
            for (Map.Entry<String, String> contact : resolvedContacts.entrySet()) {
                MatrixCursor.RowBuilder row = nameMatrix.newRow();
                row.add(contact.getValue());
                row.add(contact.getKey());
            }
            MatrixCursor sendToMatrix = null;
            String sendToColumns[] = new String[]{
                    "data"
            };
            sendToMatrix = new MatrixCursor(sendToColumns);

            // Each recent-recipient row is a blob of one or more records. A single record joins
            // the list as a plain suggestion, and a blob of several records is kept as a group
            // row.
            if (nameCursor != null) {
                nameCursor.moveToPosition(-1);
                while (nameCursor.moveToNext()) {
                    byte[] recipientEntry = nameCursor.getBlob(0);
                    ArrayList<RecipientRecord> entrys = RecipientRecord
                            .parseList(recipientEntry);
                    if (1 == entrys.size()) {
                        String displayName = entrys.get(0).displayName;
                        String address = entrys.get(0).address;
                        // Skip single records already listed under the same name
                        if (resolvedContacts.containsKey(address)
                                && displayName
                                .equalsIgnoreCase(resolvedContacts
                                        .get(address))) {
                            continue;
                        }

                        sendToMatrix.addRow(new Object[]{
                                recipientEntry
                        });
                        // Recording it makes a later single-record blob with the same address and
                        // name be skipped, and makes onSearchResults skip that address.
                        resolvedContacts.put(address, displayName);
                    } else {

                        sendToMatrix.addRow(new Object[]{
                                recipientEntry
                        });
                    }
                }
                nameCursor.close();
            }
            if (sendToMatrix != null) {
                // Name rows come first, then blob rows; bindView tells them apart by column count,
                // where one column means a blob.
                contactsCursor = new MergeCursor(new Cursor[]{
                        nameMatrix, sendToMatrix
                });
            } else {
                contactsCursor = nameMatrix;
            }
        }

        // A raw-contact lookup returns null when the provider does; the local path returns a
        // MergeCursor.
        return contactsCursor;
    }

    /**
     * Scans the current partitions for a SuggestionEntry whose contactId equals directoryId, so a
     * directory partition already on screen is reused; returns null if there is none.
     */
    private SuggestionEntry findSearchByDirectory(long directoryId) {
        // Linear search, but we don't expect many items in the list
        int count = getPartitionCount();
        for (int n = 0; n < count; n++) {
            ListEntry entry = getPartition(n);
            if (entry instanceof SuggestionEntry) {
                SuggestionEntry suggestion = (SuggestionEntry) entry;
                if (suggestion.contactId == directoryId) {
                    return suggestion;
                }
            }
        }
        return null;
    }

    /**
     * Accepts one directory's results only while that directory is still pending for exactly this
     * constraint; stale or repeated deliveries are closed and dropped.
     */
    void onSearchResults(CharSequence constraint, long directoryId, Cursor cursor) {
        SuggestionEntry search = pendingSearches.get(directoryId);
        if (search == null || !TextUtils.equals(constraint, search.displayText)) {
            // no longer applicable
            if (cursor != null) {
                cursor.close();
            }
            return;
        }

        // Removing the entry first makes a second delivery for the same directory and query count
        // as stale.
        pendingSearches.remove(directoryId);

        // Append results
        MatrixCursor extraRemote = null;
        if (cursor != null && cursor.getCount() > 0) {
            extraRemote = new MatrixCursor(RecipientEdit.PROJECTION);
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                // Rows need a name and an address column. An address already in resolvedContacts,
                // or returned by an earlier directory this round, is skipped: if two directories
                // both return x@y, only the first adds it.
                if (cursor.getColumnCount() > 1) {
                    String name = cursor.getString(0);
                    String address = cursor.getString(1);
                    if (!resolvedContacts.containsKey(address)
                            && !seenAddresses.contains(address)) {
                        seenAddresses.add(address);
                        MatrixCursor.RowBuilder rowBuilder = extraRemote.newRow();
                        rowBuilder.add(name);
                        rowBuilder.add(address);
                    }
                }
            }
        }
        if (extraRemote != null && extraRemote.getCount() > 0) {
            // Notifications are held off so the partition edits below reach the list as one
            // change.
            setNotificationsEnabled(false);
            removeLoadingItem();
            // The first non-empty remote result after a deferred refresh replaces the previous
            // query's partitions; the account search, if any, is put back at slot 0.
            if (pendingRefresh) {
                pendingRefresh = false;
                clearPartitions();
                if (accountSearch != null) {
                    addPartition(accountSearch);
                    accountSearchPosition = 0;
                }
            }
            // The account directory fills its reserved slot, while any other directory is appended
            // after the loading row was removed, and its cursor is set on the new last partition.
            if (search == accountSearch) {
                swapPartitionCursor(
                        accountSearchPosition, extraRemote);
            } else {
                addPartition(search);
                swapPartitionCursor(getPartitionCount() - 1,
                        extraRemote);
            }
            // The loading row goes back at the end while other directories are still outstanding.
            if (!pendingSearches.isEmpty()) addLoadingItem();
            setNotificationsEnabled(true);
        } else if (pendingSearches.isEmpty()) {
            // last query has no results
            if (pendingRefresh) {
                // The last directory answered with nothing. A deferred refresh means the shown
                // partitions belong to the old query, so all are cleared; otherwise only the
                // loading row is removed.
                pendingRefresh = false;
                clearPartitions();
            } else {
                removeLoadingItem();
            }
        }

        // The provider cursor is closed on both the early-return and normal paths, since its rows
        // were copied into extraRemote.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * With local rows, partitions are rebuilt as contacts at 0 and profiles at 1. Directory
     * searches are only set up for a non-blank constraint when directorySearchEnabled is set. If
     * none can be made, pendingSearches is emptied and, without local rows, the list is cleared.
     */
    void updateResults(CharSequence constraint, Cursor contacts, Cursor profiles, Cursor groups) {
        setNotificationsEnabled(false);
        // Trimming makes a constraint of only spaces count as empty, so it starts no directory
        // search.
        String concatFilter = constraint == null ? "" : constraint.toString().trim();
        boolean preResult = false;
        if ((contacts != null && contacts.getCount() > 0) || (profiles != null && profiles.getCount() > 0)) {
            preResult = true;
            hasContacts = false;
            clearPartitions();
            addPartition(new ContactHolder(this));
            swapPartitionCursor(0, contacts);
            addPartition(false, false);
            swapPartitionCursor(1, profiles);
        }
        boolean hasPendingSearches = false;
        if (editor.directorySearchEnabled && !TextUtils.isEmpty(concatFilter)) {
            if (rebuildSearches(constraint)) {
                hasPendingSearches = true;
            }
        }
        if (!hasPendingSearches) {
            pendingSearches.clear();
            if (!preResult) {
                clearPartitions();

            }
        } else {
            pendingRefresh = false;
            // Without local rows the list is cleared for directory results, unless auto search is
            // on and a previous empty update already cleared it. In that case the old partitions
            // stay and pendingRefresh defers the clearing to onSearchResults.
            if (!preResult && (!hasContacts || !editor.autoDirectorySearch)) {
                hasContacts = true;
                clearPartitions();
            } else if (hasContacts) {
                pendingRefresh = true;
            }

            // With a deferred refresh the account slot is added later by onSearchResults instead.
            if (!pendingRefresh && accountSearch != null) {
                addPartition(accountSearch);
                accountSearchPosition = getPartitionCount() - 1;
            }
            globalSearchDone = false;
            // Auto search starts at once when the list was cleared for directory results, or when
            // the current rows fit the popup, e.g. 3 rows of 60 px under a 400 px maximum.
            // Otherwise the loading row shows the tap-to-search prompt.
            if (editor.autoDirectorySearch) {
                if (hasContacts) {
                    filterSearches();
                } else {
                    int maxHeight = PopupUtils.getPopupWindow(
                            editor.inputView.getListPopup()).getMaxAvailableHeight(
                            editor,
                            editor.inputView.getDropDownVerticalOffset());
                    int itemHeight =
                            editor.getResources().getDimensionPixelSize(DimensionResourceIds.mz_recipient_list_item_height);
                    if (maxHeight > itemHeight * getCount()) {
                        filterSearches();
                    } else {
                        globalSearchDone = true;
                        addLoadingItem();
                    }
                }
            } else {
                // Without auto search, searches start only when the loading row is tapped, through
                // LoadingItemListener.
                globalSearchDone = true;
                addLoadingItem();
            }
        }
        setNotificationsEnabled(true);
    }

    /**
     * Shows the loading row, then issues each pending search's constraint through its
     * DirectoryFilter, creating one on first use, and does nothing when no search is pending.
     * Entries stay in pendingSearches until onSearchResults takes them.
     */
    final void filterSearches() {
        if (pendingSearches.size() > 0) {
            setNotificationsEnabled(false);
            addLoadingItem();
            setNotificationsEnabled(true);
            for (SuggestionEntry entry : pendingSearches.values()) {
                // For any outstanding search, reissue
                if (entry.directoryFilter == null) {
                    entry.directoryFilter = new DirectoryFilter(this, -1, entry.contactId);
                }
                entry.directoryFilter.filter(entry.displayText);
            }
        }
    }

    /**
     * Records rows whose address matches the query on the text before the first "@" of each,
     * compared case-sensitively: query "ann@x" matches address "ann@y" but not "anna@y".
     */
    private void addMatchingEmails(String query, Cursor contactsCursor) {
        if (contactsCursor != null && contactsCursor.getCount() > 0) {
            int atPos = query.indexOf("@");
            if (atPos >= 0) {
                query = query.substring(0, query.indexOf("@"));
            }
            contactsCursor.moveToPosition(-1);
            while (contactsCursor.moveToNext()) {
                String contactName = contactsCursor.getString(1);
                int nameAtPos = contactName.indexOf("@");
                if (nameAtPos >= 0) {
                    contactName = contactName.substring(0,
                            contactName.indexOf("@"));
                }
                if (contactName.equals(query)) {
                    resolvedContacts.put(contactsCursor.getString(1),
                            contactsCursor.getString(0));
                }
            }
        }
    }

    /**
     * Rebuilds pendingSearches with one entry per editor directory. It reuses the entry already
     * shown as a partition for that directory, or else the previous round's, so partition objects
     * stay stable between queries. It returns false, with nothing pending, when no network is
     * connected or there are no directories.
     */
    private boolean rebuildSearches(CharSequence constraint) {
        boolean ret = false;
        HashMap<Long, SuggestionEntry> oldSearches = new HashMap<Long, SuggestionEntry>();
        oldSearches.putAll(pendingSearches);
        pendingSearches.clear();
        // Per-round state is reset so duplicates are checked only within the new query.
        seenAddresses.clear();
        accountSearch = null;
        accountSearchPosition = -1;
        ConnectivityManager cm = (ConnectivityManager) editor.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.isConnected()) {
            // Held so the handler cannot reload the directories while this loop reads them.
            synchronized (editor.directoryLock) {
                for (AccountContact account : editor.directories) {
                    // Find a pre-existing search for this directory
                    long directoryId = account.contactId;
                    SuggestionEntry entry = findSearchByDirectory(directoryId);
                    if (entry == null) {
                        // Fallback to any old search that we can reuse
                        entry = oldSearches.get(account.contactId);
                    }
                    if (entry == null) {
                        entry = new SuggestionEntry(this);
                    }
                    // Directory fields go into differently named entry fields: displayName into
                    // address, accountName into label, accountType into sortKey and label into
                    // displayName. The account match below relies on label and sortKey.
                    entry.contactId = account.contactId;
                    entry.displayText = constraint;
                    entry.address = account.displayName;
                    entry.label = account.accountName;
                    entry.sortKey = account.accountType;
                    entry.displayName = account.label;

                    if (this.account != null && this.account.name.equals(entry.label) &&
                            this.account.type.equals(entry.sortKey)) {
                        accountSearch = entry;
                    }
                    pendingSearches.put(account.contactId, entry);
                }
            }
            ret = pendingSearches.size() > 0;
        }
        return ret;
    }

    /**
     * Adds a DirectoryHolder partition with no cursor at the end unless the last partition already
     * is one, so repeated calls show a single loading row.
     */
    private void addLoadingItem() {
        if (!(getPartitionCount() > 0 && getPartition(getPartitionCount() - 1) instanceof DirectoryHolder)) {
            addPartition(new DirectoryHolder(this));
            swapPartitionCursor(getPartitionCount() - 1, null);
        }
    }

    /**
     * Removes only a trailing DirectoryHolder; a DirectoryHolder elsewhere is left in place.
     */
    private void removeLoadingItem() {
        if (getPartitionCount() > 0 && getPartition(getPartitionCount() - 1) instanceof DirectoryHolder) {
            removePartition(getPartitionCount() - 1);
        }
    }

    @Override
    protected View newView(Context context, int partition, Cursor cursor, int position,
                               ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(LayoutIds.mc_recipient_list_item, parent, false);
    }

    /**
     * Header views use the loading layout and restart directory searches when tapped;
     * bindHeaderView decides whether the view is enabled.
     */
    @Override
    protected View newHeaderView(Context context, int partition, Cursor cursor,
                                  ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutIds.mc_recipient_list_loading, parent, false);
        view.setOnClickListener(new LoadingItemListener(this));
        return view;
    }

    /**
     * Account that rebuildSearches compares by name and type to pick accountSearch; while it is
     * null, no search is picked.
     */
    public void setAccount(Account account) {
        this.account = account;
    }

    /**
     * The view is enabled with the global-search prompt once globalSearchDone is set; while
     * searches run it is disabled and shows the searching text.
     */
    @Override
    protected void bindHeaderView(View view, int partition, Cursor cursor) {
        final TextView text = (TextView) view.findViewById(android.R.id.text1);
        if (globalSearchDone) {
            view.setEnabled(true);
            text.setText(StringIds.mz_recipient_global_search);
        } else {
            view.setEnabled(false);
            text.setText(StringIds.mz_recipient_global_searching);
        }
    }

    /**
     * Fills a row from one of three shapes: a one-column blob of recent-recipient records, a name
     * and address row, or, in the contacts partition at 0, a row whose second column holds a
     * count.
     */
    @Override
    protected void bindView(View view, int partition, Cursor cursor, int position) {
        final TextView tv = (TextView) view.findViewById(android.R.id.text1);
        String display = "";
        tv.setHorizontallyScrolling(false);
        boolean isForContacts = false;
        String address = "";
        final ImageView img = (ImageView) view.findViewById(android.R.id.icon);
        img.setVisibility(View.GONE);
        // A single-record blob displays like a normal contact. Several records show their names
        // joined by spaces, e.g. "Ann Bob ", plus a delete icon that hands the records to
        // DeleteContactsListener.
        if (1 == cursor.getColumnCount()) {
            isForContacts = true;
            ArrayList<RecipientRecord> entries = RecipientRecord.parseList(cursor.getBlob(0));
            if (1 == entries.size()) {
                isForContacts = false;
                display = entries.get(0).displayName;
                address = entries.get(0).address;
            } else {
                img.setImageResource(CommonDrawableIds.mz_ic_list_delete_contact);
                img.setVisibility(View.VISIBLE);

                String displayNames = "";
                for (RecipientRecord entry : entries) {
                    displayNames += (entry.displayName + " ");
                }
                display = displayNames;
                img.setOnClickListener(new DeleteContactsListener(this, entries));
            }
        } else if (cursor.getColumnCount() > 1) {
            display = cursor.getString(0);
            address = cursor.getString(1);
        }
        tv.setText(display);
        final TextView destination = (TextView) view.findViewById(android
                .R.id.text2);
        destination.setHorizontallyScrolling(false);
        destination.setVisibility(View.VISIBLE);
        final ListEntry entry = getPartition(partition);
        // In the contacts partition the second column is parsed as an integer and shown as a
        // total; a non-numeric value only logs and leaves the second line's text unchanged.
        if (partition == 0 && entry instanceof ContactHolder) {
            try {
                int total = Integer.parseInt(address);
                destination.setText(editor.context.getString(StringIds.mz_recipient_total_str, total));
            } catch (NumberFormatException e) {
                Log.d("tag", "error");
            }

        } else {
            // With no name, the address moves to the first line and the second line is hidden;
            // group blobs show an empty second line.
            if (TextUtils.isEmpty(display)) {
                tv.setText(address);
                destination.setText("");
                destination.setVisibility(View.GONE);
            } else if (!isForContacts) {
                destination.setText(address);
            } else {
                destination.setText("");
            }
            // Rows from directory searches get the global-contact icon.
            if (entry instanceof SuggestionEntry) {
                img.setVisibility(View.VISIBLE);
                img.setImageResource(CommonDrawableIds.mz_ic_list_global_contact);
            }
        }
    }

    /**
     * Every position, the loading row included, reports enabled to the list; bindHeaderView sets
     * the row view's own enabled state.
     */
    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * A new RecipientSearchFilter bound to this adapter is made on each call.
     */
    @Override
    public Filter getFilter() {
        return new RecipientSearchFilter(this);
    }
}
