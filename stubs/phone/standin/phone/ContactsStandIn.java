package standin.phone;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the phone's contacts provider (part of the phone's own system, which the Android
 * host lacks), over an in-memory SQLite database: contacts with their phone numbers and email
 * addresses, groups, and directories whose rows come back only for a search in that directory.
 * Register it for the provider's authority with Robolectric.setupContentProvider. It answers the
 * data table (with the caller's selection), the data filters (data/filter with request_mimes,
 * phones, emails, contactables; a name or an address starting with the text, in the directory the
 * URI names), the group summary filter with each group's count of members having an address of
 * the asked kind, and the directory list.
 */
public class ContactsStandIn extends ContentProvider {
    private SQLiteDatabase db;

    /** The cursors of the searches not limited to a directory, as handed out. */
    public final List<Cursor> searches = new CopyOnWriteArrayList<Cursor>();

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, display_name TEXT,"
                + " sort_key TEXT, mimetype TEXT, data1 TEXT, directory INTEGER)");
        db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY, title TEXT)");
        db.execSQL("CREATE TABLE directories (_id INTEGER PRIMARY KEY, accountName TEXT,"
                + " accountType TEXT, displayName TEXT)");
        return true;
    }

    /** An address (mimetype Phone or Email) of a contact in a directory (0: the phone's own). */
    public void addAddress(long directory, long contactId, String name, String mimetype, String address) {
        ContentValues row = new ContentValues();
        row.put("contact_id", contactId);
        row.put("display_name", name);
        row.put("sort_key", name);
        row.put("mimetype", mimetype);
        row.put("data1", address);
        row.put("directory", directory);
        db.insert("data", null, row);
        changed(ContactsContract.Contacts.CONTENT_URI);
    }

    public void rename(long contactId, String name) {
        ContentValues row = new ContentValues();
        row.put("display_name", name);
        db.update("data", row, "contact_id=?", new String[] { String.valueOf(contactId) });
        changed(ContactsContract.Contacts.CONTENT_URI);
    }

    public void addGroup(long groupId, String title, long... contactIds) {
        ContentValues row = new ContentValues();
        row.put("_id", groupId);
        row.put("title", title);
        db.insert("groups", null, row);
        for (long contactId : contactIds) {
            addAddress(0, contactId, null, GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(groupId));
        }
    }

    public void addDirectory(long id, String accountName, String accountType, String displayName) {
        ContentValues row = new ContentValues();
        row.put("_id", id);
        row.put(ContactsContract.Directory.ACCOUNT_NAME, accountName);
        row.put(ContactsContract.Directory.ACCOUNT_TYPE, accountType);
        row.put(ContactsContract.Directory.DISPLAY_NAME, displayName);
        db.insert("directories", null, row);
        changed(ContactsContract.Directory.CONTENT_URI);
    }

    private void changed(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        List<String> path = uri.getPathSegments();
        if (path.equals(ContactsContract.Data.CONTENT_URI.getPathSegments())) {
            return db.query("data", projection, selection, selectionArgs, null, null, sortOrder);
        }
        if (path.equals(ContactsContract.Directory.CONTENT_URI.getPathSegments())) {
            // Selection and sort order are ignored here and rows come by _id; the Android contacts
            // provider applies both.
            return db.query("directories", projection, null, null, null, null, "_id");
        }
        String text = uri.getLastPathSegment() + "%";
        if (path.get(0).equals("groups_summary")) {
            String kind = uri.getQueryParameter("mimetype");
            return db.rawQuery("SELECT title, (SELECT count(*) FROM data m WHERE m.mimetype=? AND m.data1=g._id"
                    + " AND EXISTS (SELECT 1 FROM data a WHERE a.contact_id=m.contact_id AND a.mimetype=?))"
                    + " AS summary_data_count, _id FROM groups g WHERE title LIKE ?",
                    new String[] { GroupMembership.CONTENT_ITEM_TYPE, kind, text });
        }
        List<String> kinds = new ArrayList<String>();
        String kind = path.get(1);
        String mimes = uri.getQueryParameter("request_mimes");
        if (kind.equals("phones") || kind.equals("contactables") || kind.equals("filter")) {
            kinds.add(Phone.CONTENT_ITEM_TYPE);
        }
        if (kind.equals("emails") || kind.equals("contactables")
                || (mimes != null && mimes.contains("email"))) {
            kinds.add(Email.CONTENT_ITEM_TYPE);
        }
        String directory = uri.getQueryParameter(ContactsContract.DIRECTORY_PARAM_KEY);
        List<String> args = new ArrayList<String>(kinds);
        args.add(directory == null ? "0" : directory);
        args.add(text);
        args.add(text);
        String limit = uri.getQueryParameter(ContactsContract.LIMIT_PARAM_KEY);
        Cursor found = db.query("data", projection, "mimetype IN (" + (kinds.size() == 2 ? "?,?" : "?")
                + ") AND directory=? AND (display_name LIKE ? OR data1 LIKE ?)",
                args.toArray(new String[0]), null, null, sortOrder, limit);
        if (directory == null) {
            searches.add(found);
        }
        return found;
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI; the Android contacts provider names a MIME type for the URIs
        // it serves.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores nothing and gives null; the Android provider gives the new row's URI.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing; the Android provider deletes the matching rows and counts them.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates nothing; the Android provider updates the matching rows and counts them.
        return 0;
    }
}
