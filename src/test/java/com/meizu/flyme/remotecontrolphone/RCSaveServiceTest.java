/*
 * Each test asks RCSaveService for work through one of its static methods, with a fresh HelpServer
 * set as the server URL through AppTests.useServer and stopped afterwards. AppTests.runSaveService
 * then builds the service for each started intent and calls onHandleIntent on the test thread, so
 * the work is finished before the test reads the tables. Results are read back by counting rows
 * through the application's ContentResolver.
 */
package com.meizu.flyme.remotecontrolphone;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.meizu.flyme.remotecontrolphone.database.HelpColumns;
import com.meizu.flyme.remotecontrolphone.database.LatestUpdateTimeColumns;
import com.meizu.flyme.remotecontrolphone.database.LocalDeviceColumns;
import com.meizu.flyme.remotecontrolphone.database.ProblemColumns;
import com.meizu.flyme.remotecontrolphone.database.RemoteDeviceColumns;

import standin.server.HelpServer;

/** RCSaveService: the help data from the help server into its tables, and the last connected TV. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class RCSaveServiceTest {
    private HelpServer server;
    private ContentResolver resolver;

    @Before
    public void start() throws Exception {
        server = new HelpServer(0);
        AppTests.useServer(server.apiUrl());
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Counts the rows that match the selection, where null matches all rows. The finally block
     * closes the cursor even if getCount throws; query is expected to return a cursor, not null.
     */
    private int count(Uri table, String selection) {
        Cursor cursor = resolver.query(table, null, selection, null, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    @Test
    public void helpSyncFillsProblemDeviceAndHelpTables() {
        RCSaveService.startHelpDataUpdate(RuntimeEnvironment.getApplication());
        AppTests.runSaveService();
        assertEquals(3, count(ProblemColumns.CONTENT_URI, null));
        assertEquals(2, count(RemoteDeviceColumns.CONTENT_URI, null));
        assertEquals(5, count(HelpColumns.CONTENT_URI, null));
        // Two of device 11's help rows have image URLs on the server's local host; the % after the
        // colon matches whatever port the server is on.
        assertEquals(2, count(HelpColumns.CONTENT_URI, "device_id=11 AND imgUrl LIKE 'http://127.0.0.1:%/img/box-step%.png'"));
        // With every update time given, three rows carry the server's timestamp; the next test
        // gives only "h" and gets exactly one.
        assertEquals(3, count(LatestUpdateTimeColumns.CONTENT_URI, "update_time=1765500000000"));
    }

    @Test
    public void onlyTheTablesWhoseUpdateTimeTheServerGivesAreReplaced() {
        // A problem row stored before the sync. Only the "h" update time is given, so the problem
        // table is left alone and this stays its only row, the device table stays empty, and the
        // help table still gets its 5 rows.
        ContentValues problem = new ContentValues();
        problem.put("problem_id", 9);
        problem.put("name", "Kept");
        problem.put("type", "0");
        resolver.insert(ProblemColumns.CONTENT_URI, problem);
        server.giveUpdateTimesOf("h");
        RCSaveService.startHelpDataUpdate(RuntimeEnvironment.getApplication());
        AppTests.runSaveService();
        assertEquals(1, count(ProblemColumns.CONTENT_URI, "name='Kept'"));
        assertEquals(1, count(ProblemColumns.CONTENT_URI, null));
        assertEquals(0, count(RemoteDeviceColumns.CONTENT_URI, null));
        assertEquals(5, count(HelpColumns.CONTENT_URI, null));
        assertEquals(1, count(LatestUpdateTimeColumns.CONTENT_URI, "type='h'"));
        assertEquals(1, count(LatestUpdateTimeColumns.CONTENT_URI, null));
    }

    @Test
    public void saveDeviceWritesTheTvThenOnlyRefreshesItsLastConnect() throws Exception {
        // The first call inserts a row for the TV address. The second call uses the same address
        // with another name and type 3, and is expected to change only the row's last-connected
        // time.
        RCSaveService.saveDevice(RuntimeEnvironment.getApplication(), "127.0.0.1", "Living room", "127.0.0.9", 2);
        AppTests.runSaveService();
        Cursor first = resolver.query(LocalDeviceColumns.CONTENT_URI, null, "ip='127.0.0.9'", null, null);
        first.moveToFirst();
        long firstConnect = first.getLong(first.getColumnIndex(LocalDeviceColumns.LAST_CONNECTED));
        first.close();
        // The 5 ms pause lets the second save's time be strictly greater than the first, as the
        // check at the end requires.
        Thread.sleep(5);
        RCSaveService.saveDevice(RuntimeEnvironment.getApplication(), "127.0.0.1", "Other name", "127.0.0.9", 3);
        AppTests.runSaveService();
        Cursor rows = resolver.query(LocalDeviceColumns.CONTENT_URI, null, null, null, null);
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals("Living room", rows.getString(rows.getColumnIndex(LocalDeviceColumns.NAME)));
        assertEquals(2, rows.getInt(rows.getColumnIndex(LocalDeviceColumns.TYPE)));
        assertEquals(true, rows.getLong(rows.getColumnIndex(LocalDeviceColumns.LAST_CONNECTED)) > firstConnect);
        rows.close();
    }
}
