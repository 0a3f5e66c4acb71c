/*
 * Exposes the five tables of DatabaseHelper's database as a ContentProvider under the RCContract
 * authority. Each request URI is matched to a code. The code picks the table and whether the
 * request covers the whole table or one row, whose _id comes from the URI's last segment. Queries
 * go through SQLiteQueryBuilder with a per-table projection map. Inserts, updates and deletes call
 * SQLiteDatabase directly and then notify the table-level URI. onCreate must run before any other
 * call, because it sets the helper that every operation uses.
 */
package com.meizu.flyme.remotecontrolphone.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class RCProvider extends ContentProvider {

    /**
     * Starts with NO_MATCH, so any URI not added in the static block matches as -1 and falls into
     * each method's default branch, which throws IllegalArgumentException.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Each projection map maps a column to itself, so SQLiteQueryBuilder accepts only those names.
     * A projection naming any other column is rejected, and a null projection selects every column
     * in the map.
     */
    private static final ProjectionMap localDeviceProjection = ProjectionMap.builder()
            .column(LocalDeviceColumns._ID)
            .column(LocalDeviceColumns.WIFI_IP)
            .column(LocalDeviceColumns.NAME)
            .column(LocalDeviceColumns.IP)
            .column(LocalDeviceColumns.LAST_CONNECTED)
            .column(LocalDeviceColumns.TYPE)
            .build();
    private static final ProjectionMap remoteDeviceProjection = ProjectionMap.builder()
            .column(RemoteDeviceColumns._ID)
            .column(RemoteDeviceColumns.DEVICE_ID)
            .column(RemoteDeviceColumns.NAME)
            .build();
    private static final ProjectionMap problemProjection = ProjectionMap.builder()
            .column(ProblemColumns._ID)
            .column(ProblemColumns.PROBLEM_ID)
            .column(ProblemColumns.NAME)
            .column(ProblemColumns.TYPE)
            .build();

    private static final ProjectionMap helpProjection = ProjectionMap.builder()
            .column(HelpColumns._ID)
            .column(HelpColumns.PROBLEM_ID)
            .column(HelpColumns.DEVICE_ID)
            .column(HelpColumns.STEP)
            .column(HelpColumns.DES)
            .column(HelpColumns.IMAGE_URL)
            .column(HelpColumns.IMAGE_COLOR)
            .build();

    private static final ProjectionMap latestUpdateTimeProjection = ProjectionMap.builder()
            .column(LatestUpdateTimeColumns._ID)
            .column(LatestUpdateTimeColumns.TYPE)
            .column(LatestUpdateTimeColumns.UPDATE_TIME)
            .build();


    static {
        // The even codes 1000 to 1008 each match a whole table, and the next odd code matches the
        // same table followed by a numeric id. For example, help matches 1006 and help/7 matches
        // 1007. The # wildcard matches digits only.
        uriMatcher.addURI(RCContract.CONTENT_URI.getAuthority(), "local_device", 1000);
        uriMatcher.addURI(RCContract.CONTENT_URI.getAuthority(), "local_device/#", 1001);
        uriMatcher.addURI(RCContract.CONTENT_URI.getAuthority(), "remote_device", 1002);
        uriMatcher.addURI(RCContract.CONTENT_URI.getAuthority(), "remote_device/#", 1003);
        uriMatcher.addURI(RCContract.CONTENT_URI.getAuthority(), "problem", 1004);
        uriMatcher.addURI(RCContract.CONTENT_URI.getAuthority(), "problem/#", 1005);
        uriMatcher.addURI(RCContract.CONTENT_URI.getAuthority(), "help", 1006);
        uriMatcher.addURI(RCContract.CONTENT_URI.getAuthority(), "help/#", 1007);
        uriMatcher.addURI(RCContract.CONTENT_URI.getAuthority(), "latest_update_time", 1008);
        uriMatcher.addURI(RCContract.CONTENT_URI.getAuthority(), "latest_update_time/#", 1009);
    }

    /**
     * Set in onCreate from DatabaseHelper.getInstance, so it is the same helper that every other
     * caller of getInstance receives.
     */
    private DatabaseHelper databaseHelper;

    /**
     * Passes no observer to skip, so all observers of the URI are told. The boolean goes in as
     * ContentResolver.notifyChange's third argument, which that method takes as syncToNetwork;
     * every caller here passes false.
     */
    protected void notifyUriChange(Uri uri, boolean notifyDescendants) {
        this.getContext().getContentResolver().notifyChange(uri, null, notifyDescendants);
    }

    /**
     * appendWhere puts the id condition before the caller's selection in the final WHERE, so the
     * id argument must come first to bind to the first ?. Example: caller args {"a","b"} with id
     * "7" give {"7","a","b"}, and null caller args give {"7"}.
     */
    private String[] prependArg(String[] selectionArgs, String extraArg) {
        String[] newSelectionArgs;
        if (selectionArgs == null) {
            newSelectionArgs = new String[]{extraArg};
        } else {
            newSelectionArgs = new String[selectionArgs.length + 1];
            newSelectionArgs[0] = extraArg;
            System.arraycopy(selectionArgs, 0, newSelectionArgs, 1, selectionArgs.length);
        }
        return newSelectionArgs;
    }

    /**
     * Table-level codes pass the caller's selection through, so a null selection deletes every row
     * of that table. Item codes build their own _id=? clause and drop the caller's selection and
     * arguments. Returns the row count from SQLiteDatabase.delete.
     */
    @Override

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        int affectedRows;
        switch (uriMatcher.match(uri)) {
            case 1000:
                affectedRows = db.delete("local_device", selection, selectionArgs);
                // Each write notifies the table-level URI, whether the request used the table URI
                // or an item URI.
                this.notifyUriChange(LocalDeviceColumns.CONTENT_URI, false);
                break;
            case 1001:
                affectedRows = db.delete("local_device", "_id=?", new String[]{uri.getLastPathSegment()});
                this.notifyUriChange(LocalDeviceColumns.CONTENT_URI, false);
                break;
            case 1002:
                affectedRows = db.delete("remote_device", selection, selectionArgs);
                this.notifyUriChange(RemoteDeviceColumns.CONTENT_URI, false);
                break;
            case 1003:
                affectedRows = db.delete("remote_device", "_id=?", new String[]{uri.getLastPathSegment()});
                this.notifyUriChange(RemoteDeviceColumns.CONTENT_URI, false);
                break;
            case 1004:
                affectedRows = db.delete("problem", selection, selectionArgs);
                this.notifyUriChange(ProblemColumns.CONTENT_URI, false);
                break;
            case 1005:
                affectedRows = db.delete("problem", "_id=?", new String[]{uri.getLastPathSegment()});
                this.notifyUriChange(ProblemColumns.CONTENT_URI, false);
                break;
            case 1006:
                affectedRows = db.delete("help", selection, selectionArgs);
                this.notifyUriChange(HelpColumns.CONTENT_URI, false);
                break;
            case 1007:
                affectedRows = db.delete("help", "_id=?", new String[]{uri.getLastPathSegment()});
                this.notifyUriChange(HelpColumns.CONTENT_URI, false);
                break;
            case 1008:
                affectedRows = db.delete("latest_update_time", selection, selectionArgs);
                this.notifyUriChange(LatestUpdateTimeColumns.CONTENT_URI, false);
                break;
            case 1009:
                affectedRows = db.delete("latest_update_time", "_id=?", new String[]{uri.getLastPathSegment()});
                this.notifyUriChange(LatestUpdateTimeColumns.CONTENT_URI, false);
                break;

            default:
                // Unmatched URIs end here before anything is written, although the writable
                // database has already been opened.
                throw new IllegalArgumentException("The uri is not match! uri:" + uri);
        }
        return affectedRows;
    }

    /**
     * Returns null for every URI, so no MIME type is reported for any table or row.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Accepts only table-level codes; an item URI such as problem/3 has no case here and throws.
     * The result is the request URI with the new row id appended: problem with rowId 12 gives
     * problem/12.
     */
    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        long rowId;
        Uri rowUri = null;
        switch (uriMatcher.match(uri)) {
            case 1000:
                // SQLiteDatabase.insert returns -1 when the row cannot be inserted, and that value
                // is appended to the URI like any other id.
                rowId = db.insert("local_device", null, contentValues);
                rowUri = ContentUris.withAppendedId(uri, rowId);
                this.notifyUriChange(LocalDeviceColumns.CONTENT_URI, false);
                break;

            case 1002:
                rowId = db.insert("remote_device", null, contentValues);
                rowUri = ContentUris.withAppendedId(uri, rowId);
                this.notifyUriChange(RemoteDeviceColumns.CONTENT_URI, false);
                break;
            case 1004:
                rowId = db.insert("problem", null, contentValues);
                rowUri = ContentUris.withAppendedId(uri, rowId);
                this.notifyUriChange(ProblemColumns.CONTENT_URI, false);
                break;
            case 1006:
                rowId = db.insert("help", null, contentValues);
                rowUri = ContentUris.withAppendedId(uri, rowId);
                this.notifyUriChange(HelpColumns.CONTENT_URI, false);
                break;
            case 1008:
                rowId = db.insert("latest_update_time", null, contentValues);
                rowUri = ContentUris.withAppendedId(uri, rowId);
                this.notifyUriChange(LatestUpdateTimeColumns.CONTENT_URI, false);
                break;
            default:
                throw new IllegalArgumentException("The uri is not match! uri:" + uri);
        }
        return rowUri;
    }

    /**
     * Only fetches the helper. The database file is opened, and created if absent, on the first
     * read or write call. Returning true reports a successful load.
     */
    @Override
    public boolean onCreate() {
        this.databaseHelper = DatabaseHelper.getInstance(this.getContext());
        return true;
    }

    /**
     * The cases differ only in table, projection map and optional _id filter. The query call and
     * the notification registration after the switch are shared by all ten cases.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = this.databaseHelper.getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] selArgs;
        switch (uriMatcher.match(uri)) {
            case 1000:
                qb.setProjectionMap(localDeviceProjection);
                qb.setTables("local_device");
                selArgs = selectionArgs;
                break;
            case 1001:
                qb.setProjectionMap(localDeviceProjection);
                qb.setTables("local_device");
                // Joined to the caller's selection with AND, so an item query can still be
                // narrowed further by the caller.
                qb.appendWhere("_id=?");
                selArgs = this.prependArg(selectionArgs, uri.getLastPathSegment());
                break;
            case 1002:
                qb.setProjectionMap(remoteDeviceProjection);
                qb.setTables("remote_device");
                selArgs = selectionArgs;
                break;
            case 1003:
                qb.setProjectionMap(remoteDeviceProjection);
                qb.setTables("remote_device");
                qb.appendWhere("_id=?");
                selArgs = this.prependArg(selectionArgs, uri.getLastPathSegment());
                break;
            case 1004:
                qb.setProjectionMap(problemProjection);
                qb.setTables("problem");
                selArgs = selectionArgs;
                break;
            case 1005:
                qb.setProjectionMap(problemProjection);
                qb.setTables("problem");
                qb.appendWhere("_id=?");
                selArgs = this.prependArg(selectionArgs, uri.getLastPathSegment());
                break;
            case 1006:
                qb.setProjectionMap(helpProjection);
                qb.setTables("help");
                selArgs = selectionArgs;
                break;
            case 1007:
                qb.setProjectionMap(helpProjection);
                qb.setTables("help");
                qb.appendWhere("_id=?");
                selArgs = this.prependArg(selectionArgs, uri.getLastPathSegment());
                break;
            case 1008:
                qb.setProjectionMap(latestUpdateTimeProjection);
                qb.setTables("latest_update_time");
                selArgs = selectionArgs;
                break;
            case 1009:
                qb.setProjectionMap(latestUpdateTimeProjection);
                qb.setTables("latest_update_time");
                qb.appendWhere("_id=?");
                selArgs = this.prependArg(selectionArgs, uri.getLastPathSegment());
                break;
            default:
                throw new IllegalArgumentException("The uri is not match! uri:" + uri);
        }

        // groupBy and having are always passed as null, so callers cannot group results through
        // this provider.
        Cursor c = qb.query(db, projection, selection, selArgs, null, null, sortOrder);
        if (c != null) {
            // Registers the request URI, so the cursor learns of changes reported for that URI.
            // The writes in this class report on table-level URIs.
            c.setNotificationUri(this.getContext().getContentResolver(), uri);
        }
        return c;
    }

    /**
     * Follows the same split as delete. Table codes use the caller's selection, and a null
     * selection updates every row. Item codes replace it with _id=? taken from the last path
     * segment. Returns the row count from SQLiteDatabase.update.
     */
    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        int affectedRows;
        switch (uriMatcher.match(uri)) {
            case 1000:
                affectedRows = db.update("local_device", contentValues, selection, selectionArgs);
                this.notifyUriChange(LocalDeviceColumns.CONTENT_URI, false);
                break;
            case 1001:
                affectedRows = db.update("local_device", contentValues, "_id=?", new String[]{uri.getLastPathSegment()});
                this.notifyUriChange(LocalDeviceColumns.CONTENT_URI, false);
                break;
            case 1002:
                affectedRows = db.update("remote_device", contentValues, selection, selectionArgs);
                this.notifyUriChange(RemoteDeviceColumns.CONTENT_URI, false);
                break;
            case 1003:
                affectedRows = db.update("remote_device", contentValues, "_id=?", new String[]{uri.getLastPathSegment()});
                this.notifyUriChange(RemoteDeviceColumns.CONTENT_URI, false);
                break;
            case 1004:
                affectedRows = db.update("problem", contentValues, selection, selectionArgs);
                this.notifyUriChange(ProblemColumns.CONTENT_URI, false);
                break;
            case 1005:
                affectedRows = db.update("problem", contentValues, "_id=?", new String[]{uri.getLastPathSegment()});
                this.notifyUriChange(ProblemColumns.CONTENT_URI, false);
                break;
            case 1006:
                affectedRows = db.update("help", contentValues, selection, selectionArgs);
                this.notifyUriChange(HelpColumns.CONTENT_URI, false);
                break;
            case 1007:
                affectedRows = db.update("help", contentValues, "_id=?", new String[]{uri.getLastPathSegment()});
                this.notifyUriChange(HelpColumns.CONTENT_URI, false);
                break;
            case 1008:
                affectedRows = db.update("latest_update_time", contentValues, selection, selectionArgs);
                this.notifyUriChange(LatestUpdateTimeColumns.CONTENT_URI, false);
                break;
            case 1009:
                affectedRows = db.update("latest_update_time", contentValues, "_id=?", new String[]{uri.getLastPathSegment()});
                this.notifyUriChange(LatestUpdateTimeColumns.CONTENT_URI, false);
                break;
            default:
                throw new IllegalArgumentException("The uri is not match! uri:" + uri);
        }

        return affectedRows;
    }
}
