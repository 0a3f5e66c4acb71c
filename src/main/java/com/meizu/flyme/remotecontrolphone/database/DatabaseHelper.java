/*
 * Creates and opens the app's SQLite file, remotecontrol.db, through Android's SQLiteOpenHelper,
 * and hands out one shared helper from getInstance. On a device without the file, the first
 * getReadableDatabase or getWritableDatabase call runs onCreate, which builds all five tables.
 * Later opens reuse the existing file. Column names come from the column classes, so these CREATE
 * statements and RCProvider's projection maps must list the same names.
 */
package com.meizu.flyme.remotecontrolphone.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {


    /**
     * Created on first use and reused after that, so every caller of getInstance shares one helper
     * and the database connection it opens.
     */
    private static DatabaseHelper instance = null;
    private Context context;

    public DatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, databaseName, factory, version);
        this.context = context;
    }

    /**
     * Synchronized so that two threads racing on first use cannot build two helpers. Only the
     * first caller's context is kept; once instance is set, later arguments are ignored.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context, "remotecontrol.db", null, 1);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // The type column holds the integer codes produced by LocalDeviceColumns.getTypeCode, not
        // enum names.
        sqLiteDatabase.execSQL("CREATE TABLE " + "local_device" +
                " (" + LocalDeviceColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + LocalDeviceColumns.NAME + " TEXT, "
                + LocalDeviceColumns.WIFI_IP + " TEXT, "
                + LocalDeviceColumns.IP + " TEXT, "
                + LocalDeviceColumns.LAST_CONNECTED + " INTEGER, "
                + LocalDeviceColumns.TYPE + " INTEGER"
                + ");");

        sqLiteDatabase.execSQL("CREATE TABLE " + "remote_device" +
                " (" + RemoteDeviceColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + RemoteDeviceColumns.DEVICE_ID + " INTEGER,"
                + RemoteDeviceColumns.NAME + " TEXT"
                + ");");

        // Here type is TEXT, unlike the INTEGER type column of local_device.
        sqLiteDatabase.execSQL("CREATE TABLE " + "problem" +
                " (" + ProblemColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + ProblemColumns.PROBLEM_ID + " INTEGER,"
                + ProblemColumns.NAME + " TEXT,"
                + ProblemColumns.TYPE + " TEXT"
                + ");");

        // problem_id and device_id are plain INTEGER columns with no foreign keys, so SQLite does
        // not check them against the other tables.
        sqLiteDatabase.execSQL("CREATE TABLE " + "help" +
                " (" + HelpColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + HelpColumns.PROBLEM_ID + " INTEGER,"
                + HelpColumns.DEVICE_ID + " INTEGER,"
                + HelpColumns.STEP + " INTEGER,"
                + HelpColumns.DES + " TEXT,"
                + HelpColumns.IMAGE_URL + " TEXT,"
                + HelpColumns.IMAGE_COLOR + " TEXT"
                + ");");

        sqLiteDatabase.execSQL("CREATE TABLE " + "latest_update_time" +
                " (" + LatestUpdateTimeColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + LatestUpdateTimeColumns.TYPE + " TEXT,"
                + LatestUpdateTimeColumns.UPDATE_TIME + " BIGINT"
                + ");");

    }

    /**
     * Runs when the version passed in getInstance is higher than the one stored in the file. The
     * body is empty, so existing tables stay as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
