/*
 * Checks RCProvider through a ContentResolver, using the authority from RCContract, for the
 * local-device and problem tables. Setup registers the provider and empties both tables, because
 * the database outlives a single test. The tests read rows back by the collection URI and by the
 * id URI. They update and delete by id while an observer counts notifications, and check that
 * inserts on an id URI and a path the provider does not know are refused with
 * IllegalArgumentException.
 */
package com.meizu.flyme.remotecontrolphone.database;

import android.app.Application;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The content provider as the app reaches it: through a ContentResolver and its authority. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RCProviderTest {
    private ContentResolver resolver;

    @Before
    public void setUp() {
        // Registering under the contract's authority sends the resolver's calls for these URIs to
        // the provider.
        Robolectric.setupContentProvider(RCProvider.class, RCContract.CONTENT_URI.getAuthority());
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // the helper is process-wide, so its database outlives a test
        resolver.delete(LocalDeviceColumns.CONTENT_URI, null, null);
        resolver.delete(ProblemColumns.CONTENT_URI, null, null);
    }

    private Uri insertDevice(String name, String ip) {
        ContentValues values = new ContentValues();
        values.put(LocalDeviceColumns.NAME, name);
        values.put(LocalDeviceColumns.IP, ip);
        // Every device row gets type 2; only name and IP differ between rows.
        values.put(LocalDeviceColumns.TYPE, 2);
        return resolver.insert(LocalDeviceColumns.CONTENT_URI, values);
    }

    @Test
    public void insertedRowsReadBackByCollectionAndById() {
        Uri tv = insertDevice("Living room", "192.0.2.7");
        insertDevice("Bedroom", "192.0.2.8");
        ContentValues problem = new ContentValues();
        problem.put(ProblemColumns.PROBLEM_ID, 4);
        problem.put(ProblemColumns.NAME, "No picture");
        problem.put(ProblemColumns.TYPE, "0");
        Uri problemUri = resolver.insert(ProblemColumns.CONTENT_URI, problem);

        // Sorted by name, so "Bedroom" comes before "Living room".
        Cursor all = resolver.query(LocalDeviceColumns.CONTENT_URI, null, null, null, LocalDeviceColumns.NAME);
        assertEquals(2, all.getCount());
        all.moveToFirst();
        assertEquals("Bedroom", all.getString(all.getColumnIndex(LocalDeviceColumns.NAME)));
        all.close();

        // With the id URI and a projection of only IP, the one row comes back with its address at
        // column 0.
        Cursor one = resolver.query(tv, new String[]{LocalDeviceColumns.IP}, null, null, null);
        assertTrue(one.moveToFirst());
        assertEquals("192.0.2.7", one.getString(0));
        assertEquals(1, one.getCount());
        one.close();

        // The URI returned by insert also reads back the problem row.
        Cursor p = resolver.query(problemUri, null, null, null, null);
        assertTrue(p.moveToFirst());
        assertEquals("No picture", p.getString(p.getColumnIndex(ProblemColumns.NAME)));
        p.close();
    }

    @Test
    public void updateAndDeleteByIdTouchOnlyThatRowAndNotify() {
        Uri first = insertDevice("Living room", "192.0.2.7");
        insertDevice("Bedroom", "192.0.2.8");
        final List<Uri> changes = new ArrayList<Uri>();
        // Registered on the collection URI with notifyForDescendants false. The test expects one
        // notification from the update and one from the delete.
        resolver.registerContentObserver(LocalDeviceColumns.CONTENT_URI, false, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                changes.add(uri);
            }
        });

        ContentValues values = new ContentValues();
        values.put(LocalDeviceColumns.NAME, "Kitchen");
        // No row is named "ignored", yet the test expects one row updated, so on an id URI this
        // selection does not filter the row out.
        assertEquals(1, resolver.update(first, values, "name=?", new String[]{"ignored"}));
        assertEquals(1, resolver.delete(first, null, null));
        // Once deleted, the row can no longer be read by its id.
        assertFalse(resolver.query(first, null, null, null, null).moveToFirst());
        Cursor rest = resolver.query(LocalDeviceColumns.CONTENT_URI, null, null, null, null);
        assertEquals(1, rest.getCount());
        rest.close();
        assertEquals(2, changes.size());
    }

    @Test
    public void insertOnAnIdUriAndUnknownUrisAreRefused() {
        // An id URI for the same table; it is refused whether or not row 1 exists.
        Uri byId = ContentUris.withAppendedId(LocalDeviceColumns.CONTENT_URI, 1);
        try {
            resolver.insert(byId, new ContentValues());
            fail("insert on /#");
        } catch (IllegalArgumentException expected) {
            // only collection URIs take inserts
        }
        try {
            // The contract's base URI with a path the provider does not match.
            resolver.query(Uri.withAppendedPath(RCContract.CONTENT_URI, "feedback"), null, null, null, null);
            fail("unknown table");
        } catch (IllegalArgumentException expected) {
            // not matched
        }
    }
}
