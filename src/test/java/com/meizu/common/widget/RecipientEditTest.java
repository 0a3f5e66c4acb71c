/*
 * Drives RecipientEdit in a Robolectric activity against ContactsStandIn, which is registered as
 * the contacts authority and given three phone contacts before each test. Each test types a query
 * into inputView and waits with waitFor for the suggestions and the drop-down. It then checks the
 * adapter's rows, or picks a row with pick and reads getAddresses and the item views in
 * itemContainer. waitFor both sleeps the real thread and drains the paused main looper, so work
 * done elsewhere and the callbacks it posts are both given time. Tests that change the contacts
 * afterwards also advance the Robolectric clock before waiting.
 */
package com.meizu.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import standin.phone.ContactsStandIn;

/** RecipientEdit over the contacts provider stand-in: suggestions, their partitions, items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecipientEditTest {
    private ContactsStandIn contacts;
    private Activity activity;

    @Before
    public void start() {
        // setupContentProvider registers the provider under ContactsContract.AUTHORITY, so queries
        // made through the application's ContentResolver reach it. These rows go under directory
        // 0; the directory tests add rows under 5, which they register with addDirectory.
        contacts = Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
        contacts.addAddress(0, 1, "Anna Berg", Phone.CONTENT_ITEM_TYPE, "5550101");
        contacts.addAddress(0, 2, "Andy Cole", Phone.CONTENT_ITEM_TYPE, "5550102");
        contacts.addAddress(0, 3, "Bert Dahl", Phone.CONTENT_ITEM_TYPE, "5550103");
        // setup() takes the activity through create, start and resume, so it has a window for show
        // to fill with setContentView.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private RecipientEdit show(RecipientEdit edit) {
        // as tall as its content, leaving the window's height below it to the drop-down
        activity.setContentView(edit, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Draining the main looper runs the layout posted by setContentView before inputView is
        // focused, and show returns the same widget so a test can build, show and use it in one
        // expression.
        shadowOf(Looper.getMainLooper()).idle();
        edit.inputView.requestFocus();
        return edit;
    }

    /**
     * Checks the condition first, so one that already holds returns at once. Otherwise it polls up
     * to 100 times, 20 ms apart (about two seconds), draining the main looper after each sleep.
     * The final assertTrue fails the test if the condition never held.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /** Taps a row of the drop-down, once it shows and its list is laid out. */
    private static void pick(RecipientEdit edit, int position) throws Exception {
        waitFor(() -> edit.inputView.isPopupShowing());
        shadowOf(Looper.getMainLooper()).idle();
        edit.inputView.getListPopup().performItemClick(position);
    }

    /**
     * Builds a fresh row view with no convertView or parent and reads the TextView with the given
     * id, for example text1 for the name and text2 for the second line.
     */
    private static String line(ListAdapter adapter, int position, int id) {
        return ((TextView) adapter.getView(position, null, null).findViewById(id)).getText().toString();
    }

    @Test
    public void aSuggestedContactIsAddedAsAnItem() throws Exception {
        final RecipientEdit edit = show(new RecipientEdit(activity));
        // Of the three names, only Anna Berg contains "ann", hence exactly one suggestion.
        edit.inputView.setText("ann");
        waitFor(() -> edit.inputView.isPopupShowing());
        assertEquals(1, edit.inputView.getAdapter().getCount());
        // the search's rows were copied into the suggestions, and its cursor closed
        assertFalse(contacts.searches.isEmpty());
        for (Cursor search : contacts.searches) {
            assertTrue(search.isClosed());
        }
        pick(edit, 0);
        assertEquals(Arrays.asList("5550101"), edit.getAddresses());
        // itemContainer keeps one other child before the items, so the first added recipient is
        // child 1; the removal test relies on the same layout when it finds two children after
        // removing one of two items.
        assertEquals("Anna Berg", ((TextView) edit.itemContainer.getChildAt(1)).getText().toString());
        assertEquals("", edit.inputView.getText().toString());
    }

    @Test
    public void groupsContactsAndDirectoriesComeInTheirPartitions() throws Exception {
        // Angling club's members 1 and 2 both have phone numbers, giving "2 in total". Ants also
        // matches "an", but its only member, contact 11, has just an email entry.
        contacts.addGroup(7, "Angling club", 1, 2);
        contacts.addAddress(0, 11, "Ada Eng", ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "ada@example.com");
        contacts.addGroup(8, "Ants", 11);
        contacts.addDirectory(5, "work@example.com", "com.example", "Corporate");
        contacts.addAddress(5, 9, "Anders Holm", Phone.CONTENT_ITEM_TYPE, "5550199");
        // already among the phone's contacts: not repeated from the directory
        contacts.addAddress(5, 10, "Anna Berg", Phone.CONTENT_ITEM_TYPE, "5550101");
        final RecipientEdit edit = new RecipientEdit(activity);
        // The later test passes false here and gets a "Search directories" row instead, so true
        // lets directory results show without a tap.
        edit.setDirectorySearchEnabled(true, true);
        show(edit);
        // The directory list fills in after the widget is shown, so the test waits for the one
        // registered directory before typing.
        waitFor(() -> edit.directories.size() == 1);

        edit.inputView.setText("an");
        final ListAdapter adapter = edit.inputView.getAdapter();
        // Four rows: the group, Andy Cole and Anna Berg from the phone, and Anders Holm from
        // directory 5. Directory 5's own Anna Berg is dropped, and Bert Dahl does not match "an".
        waitFor(() -> adapter.getCount() == 4);
        RecipientSuggestionsAdapter suggestions = (RecipientSuggestionsAdapter) adapter;
        // Partitions 0 and 2 hold different types; the middle one is not checked here.
        assertEquals(3, suggestions.getPartitionCount());
        assertTrue(suggestions.getPartition(0) instanceof ContactHolder);
        assertTrue(suggestions.getPartition(2) instanceof SuggestionEntry);
        // groups without members of the kind are left out; a group shows its count
        assertEquals("Angling club", line(adapter, 0, android.R.id.text1));
        assertEquals("2 in total", line(adapter, 0, android.R.id.text2));
        assertEquals("Andy Cole", line(adapter, 1, android.R.id.text1));
        assertEquals("Anna Berg", line(adapter, 2, android.R.id.text1));
        assertEquals("Anders Holm", line(adapter, 3, android.R.id.text1));
        assertEquals(View.VISIBLE, adapter.getView(3, null, null).findViewById(android.R.id.icon).getVisibility());

        // a group adds its members
        pick(edit, 0);
        // The numbers come in the order the group lists its members, contacts 1 then 2.
        assertEquals(Arrays.asList("5550101", "5550102"), edit.getAddresses());
    }

    @Test
    public void aDirectoryAddedLaterIsSearchedWhenItsRowIsTapped() throws Exception {
        final RecipientEdit edit = new RecipientEdit(activity);
        edit.setDirectorySearchEnabled(true, false);
        show(edit);
        // The directory appears after the widget has loaded its list. The real sleep and the 500
        // ms clock advance give a reload time on both the real clock and Robolectric's before
        // waitFor checks the count.
        contacts.addDirectory(5, "work@example.com", "com.example", "Corporate");
        contacts.addAddress(5, 9, "Anders Holm", Phone.CONTENT_ITEM_TYPE, "5550199");
        Thread.sleep(100);
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        waitFor(() -> edit.directories.size() == 1);

        edit.inputView.setText("an");
        ListAdapter adapter = edit.inputView.getAdapter();
        // Andy Cole, Anna Berg and the "Search directories" row. The count stays at 3 after the
        // tap because the search row gives way to the directory's single match.
        assertEquals(3, adapter.getCount());
        View searchRow = adapter.getView(2, null, null);
        assertEquals("Search directories", line(adapter, 2, android.R.id.text1));
        // The view comes from getView with no parent, so this runs the row's own click handling,
        // not the list's item click.
        searchRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, adapter.getCount());
        assertEquals("Anders Holm", line(adapter, 2, android.R.id.text1));
    }

    @Test
    public void aRemovedRecipientLeavesTheListAndTheOthersFollowTheirContacts() throws Exception {
        final RecipientEdit edit = show(new RecipientEdit(activity));
        edit.addRecipient("Anna Berg", "5550101");
        edit.addRecipient("Andy Cole", "5550102");
        // Child 1 is Anna Berg's item, and clicking it removes her. This leaves the other child
        // and Andy Cole's item.
        edit.itemContainer.getChildAt(1).performClick();
        assertEquals(Arrays.asList("5550102"), edit.getAddresses());
        assertEquals(2, edit.itemContainer.getChildCount());

        // The contact is renamed in the provider, not through the widget; the remaining item must
        // pick up the new name on its own.
        contacts.rename(2, "Andrew Cole");
        Thread.sleep(100);
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        final TextView item = (TextView) edit.itemContainer.getChildAt(1);
        waitFor(() -> item.getText().toString().equals("Andrew Cole"));
    }
}
