package com.meizu.common.widget;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.meizu.common.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Recipients field: each chosen recipient is an item (its label, or its address without one) laid
 * out in rows ahead of the text input. Typing suggests groups, contacts, recent recipients and
 * directory matches from the contacts provider; picking one adds it (a group adds its members).
 * Tapping an item removes it, a long press drags it out as text. Labels follow changes of the
 * contacts and the directory list follows the provider's directories, both read on a thread of
 * the editor's own while it is attached.
 */
@SuppressWarnings("deprecation")
public class RecipientEdit extends FrameLayout {

    /** Columns of every suggestion row: the name, then the address. */
    static final String[] PROJECTION = new String[] {
            ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Data.DATA1
    };

    final Context context;
    final AbsoluteLayout itemContainer;
    final RecipientAutoCompleteTextView inputView;
    /**
     * Parallel to the item views: address i belongs to container child i + 1.
     */
    final ArrayList<String> addresses = new ArrayList<>();
    /**
     * Holds the label as given, which may be null or empty.
     */
    final HashMap<String, String> addressLabels = new HashMap<>();
    final ArrayList<AccountContact> directories = new ArrayList<AccountContact>();
    final Object directoryLock = new Object();
    final Point dragOffset = new Point();
    /** 1 phone numbers, 2 email addresses; bit 2 adds email addresses to phone numbers. */
    int addressMode = 1;
    /** Bit 4: "@" searches the social network's provider too. */
    int flags;
    boolean directorySearchEnabled;
    boolean autoDirectorySearch = true;
    boolean keepLabelOnMissing;
    ContactDataSource recentRecipients;
    private final RecipientSuggestionsAdapter adapter;
    private final DropDownScrollListener scrollListener = new DropDownScrollListener();
    private RecipientSelectionListener selectionListener;
    private LooperThread looperThread;
    private ContactsChangeObserver contactsObserver;
    private RecipientChangeObserver directoryObserver;

    public RecipientEdit(Context context) {
        this(context, null);
    }

    public RecipientEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        itemContainer = new AbsoluteLayout(context);
        // The container wraps its content, so the editor grows with the rows.
        addView(itemContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputView = new RecipientAutoCompleteTextView(context, this);
        // Suggestions start from the first typed character.
        inputView.setThreshold(1);
        // Added first, so the input stays child 0 and items follow it.
        itemContainer.addView(inputView, new AbsoluteLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 0));
        adapter = new RecipientSuggestionsAdapter(context, this);
        adapter.registerDataSetObserver(new AutoCompleteObserver(inputView));
        inputView.setAdapter(adapter);
        inputView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is a Cursor already moved to the picked row.
                addSuggestion((Cursor) adapter.getItem(position));
            }
        });
        inputView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the input behind the items.
                updateItems(hasFocus);
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input may be GONE after losing focus, so it is shown again before taking
                // focus.
                inputView.setVisibility(VISIBLE);
                inputView.requestFocus();
            }
        });
        scrollListener.editor = this;
    }

    public void setAddressMode(int addressMode) {
        this.addressMode = addressMode;
    }

    public void setDirectorySearchEnabled(boolean enabled, boolean automatic) {
        directorySearchEnabled = enabled;
        autoDirectorySearch = automatic;
    }

    public void setRecentRecipients(ContactDataSource recentRecipients) {
        this.recentRecipients = recentRecipients;
    }

    public void setRecipientSelectionListener(RecipientSelectionListener listener) {
        selectionListener = listener;
    }

    /**
     * A copy, so callers cannot change the editor's list.
     */
    public ArrayList<String> getAddresses() {
        return new ArrayList<String>(addresses);
    }

    /** Adds one recipient as an item, unless its address is already there. */
    public void addRecipient(String label, final String address) {
        // Empty addresses and exact duplicates are ignored, so each address appears once.
        if (TextUtils.isEmpty(address) || addresses.contains(address)) {
            return;
        }
        ItemView item = (ItemView) LayoutInflater.from(context).inflate(
                LayoutIds.mc_recipient_itemview, itemContainer, false);
        item.setLabel(TextUtils.isEmpty(label) ? address : label);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal goes by address, not index, because indexes shift as items are removed.
                removeRecipient(address);
            }
        });
        item.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The address is both the clip label and the clip text.
                return v.startDrag(ClipData.newPlainText(address, address),
                        new ItemDragShadowBuilder(RecipientEdit.this, v), null, 0);
            }
        });
        addresses.add(address);
        addressLabels.put(address, label);
        // item i is child i + 1: the input is child 0
        itemContainer.addView(item, addresses.size());
        // Only additions are reported to the selection listener.
        updateItems(hasFocus());
        if (selectionListener != null) {
            selectionListener.onRecipientSelected(this);
        }
    }

    public void removeRecipient(String address) {
        int i = addresses.indexOf(address);
        if (i > -1) {
            addresses.remove(i);
            addressLabels.remove(address);
            // Child i + 1, because the input is child 0.
            itemContainer.removeViewAt(i + 1);
            updateItems(hasFocus());
        }
    }

    /** A picked row: a group (title, count, id), recent recipients (one blob) or name and address. */
    private void addSuggestion(Cursor row) {
        if (row == null) {
            return;
        }
        // The column count tells the row kind: 3 is a group, 1 is a blob of recent recipients,
        // anything else is name and address.
        if (row.getColumnCount() == 3) {
            addGroupMembers(row.getLong(2));
        } else if (row.getColumnCount() == 1) {
            // Duplicates among the records are skipped by addRecipient.
            for (RecipientRecord record : RecipientRecord.parseList(row.getBlob(0))) {
                addRecipient(record.displayName, record.address);
            }
        } else {
            addRecipient(row.getString(0), row.getString(1));
        }
    }

    /** Each member of the group with an address of the editor's kind adds its first one. */
    private void addGroupMembers(long groupId) {
        ContentResolver resolver = context.getContentResolver();
        // Only addressMode 2 reads email addresses here; every other value reads phone numbers.
        String kind = addressMode == 2 ? ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
                : ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
        // Shared selection prefix; each query adds its own second condition and argument.
        String selection = ContactsContract.Data.MIMETYPE + "=? AND ";
        Cursor members = resolver.query(ContactsContract.Data.CONTENT_URI,
                new String[] { ContactsContract.Data.CONTACT_ID },
                selection + ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID + "=?",
                new String[] {
                        ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE,
                        String.valueOf(groupId)
                }, null);
        // A null cursor adds nothing.
        if (members == null) {
            return;
        }
        try {
            while (members.moveToNext()) {
                // Each member with no row of the kind is skipped. Each one added relays the items
                // and tells the listener separately.
                String[] contact = firstContact(selection + ContactsContract.Data.CONTACT_ID + "=?",
                        kind, members.getString(0));
                if (contact != null) {
                    addRecipient(contact[0], contact[1]);
                }
            }
        } finally {
            members.close();
        }
    }

    /** The contact name the provider has for an address, or null. */
    String lookupLabel(String address) {
        // Matches DATA1 exactly across every data kind; the first matching row wins.
        String[] contact = firstContact(ContactsContract.Data.DATA1 + "=?", address);
        return contact == null ? null : contact[0];
    }

    /** Name and address of the provider's first data row that the selection matches, or null. */
    private String[] firstContact(String selection, String... args) {
        // Reads columns by PROJECTION order: 0 is the name, 1 is the address.
        Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                PROJECTION, selection, args, null);
        if (cursor == null) {
            return null;
        }
        try {
            // The cursor is closed even when there is no row.
            return cursor.moveToFirst() ? new String[] { cursor.getString(0), cursor.getString(1) } : null;
        } finally {
            cursor.close();
        }
    }

    /** Reads the provider's directories, all but the local ones, whose rows the contacts give. */
    void reloadDirectories() {
        // Cleared first, so a null cursor leaves the list empty.
        directories.clear();
        Cursor cursor = context.getContentResolver().query(ContactsContract.Directory.CONTENT_URI,
                new String[] {
                        ContactsContract.Directory._ID, ContactsContract.Directory.ACCOUNT_NAME,
                        ContactsContract.Directory.ACCOUNT_TYPE, ContactsContract.Directory.DISPLAY_NAME
                }, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                // The default and invisible-local directories are skipped, since the contacts
                // already give their rows.
                if (id != ContactsContract.Directory.DEFAULT
                        && id != ContactsContract.Directory.LOCAL_INVISIBLE) {
                    AccountContact directory = new AccountContact();
                    directory.contactId = id;
                    directory.accountName = cursor.getString(1);
                    directory.accountType = cursor.getString(2);
                    directory.displayName = cursor.getString(3);
                    directories.add(directory);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Lays the items out in rows as wide as the editor, the input after them on the last row (or
     * on a row of its own when less than a third is left). Out of focus the input hides behind
     * the items; a tap on the editor brings it back.
     */
    void updateItems(boolean focused) {
        // Zero before the first layout. Every width > 0 check then turns off wrapping and sizing.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // A 4 dp gap, truncated to whole pixels: density 1.5 gives 6 px and density 2 gives 8 px.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        // Items are measured at their natural size, so a label wider than the row is not narrowed.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        // Starts at 1 to skip the input at child 0.
        for (int i = 1; i < itemContainer.getChildCount(); i++) {
            View item = itemContainer.getChildAt(i);
            item.measure(unspecified, unspecified);
            // The x > 0 check lets an item wider than the row sit alone on its row, rather than
            // leave an empty row before it.
            if (x > 0 && width > 0 && x + item.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            item.setLayoutParams(new AbsoluteLayout.LayoutParams(item.getMeasuredWidth(),
                    item.getMeasuredHeight(), x, y));
            // x ends past a trailing gap, which the space check for the input counts as used.
            x += item.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
        }
        // Less than a third left starts a new row: width 900 with x 650 leaves 250, under 300.
        if (width > 0 && width - x < width / 3) {
            x = 0;
            y += rowHeight + gap;
        }
        // The input stays visible while there are no items, so an empty editor still shows it.
        inputView.setVisibility(focused || addresses.isEmpty() ? VISIBLE : GONE);
        // The input takes the rest of the row, or the full width before the width is known.
        inputView.setLayoutParams(new AbsoluteLayout.LayoutParams(
                width > 0 ? width - x : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, x, y));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change alters the rows. The relayout is posted so setting layout params
        // happens after the current layout pass.
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    updateItems(hasFocus());
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new thread for each attach, quit again on detach.
        looperThread = new LooperThread("RecipientEdit");
        // The observers' callbacks run on that thread, off the UI thread.
        RecipientHandler handler = new RecipientHandler(this, looperThread.getLooper());
        contactsObserver = new ContactsChangeObserver(this, handler);
        directoryObserver = new RecipientChangeObserver(this, handler);
        ContentResolver resolver = context.getContentResolver();
        // true also reports changes under any descendant URI.
        resolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactsObserver);
        resolver.registerContentObserver(ContactsContract.Directory.CONTENT_URI, true, directoryObserver);
        handler.sendEmptyMessage(4);
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Observers are unregistered before the thread quits, so no callback is handed to a looper
        // that has stopped.
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        context.getContentResolver().unregisterContentObserver(contactsObserver);
        context.getContentResolver().unregisterContentObserver(directoryObserver);
        looperThread.quit();
        super.onDetachedFromWindow();
    }

    /** One recipient; remembers where it was touched, for the drag shadow. */
    public static class ItemView extends TextView {
        int touchX;

        public ItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // The touch point's x within the item, recorded on the first touch of each
                // gesture.
                touchX = (int) event.getX();
            }
            // The parent still handles clicks and long presses.
            return super.onTouchEvent(event);
        }

        void setLabel(String label) {
            setText(label);
        }
    }

    /** The text input; its drop-down spans the whole editor. */
    static class RecipientAutoCompleteTextView extends AutoCompleteTextView {
        private final RecipientEdit editor;

        RecipientAutoCompleteTextView(Context context, RecipientEdit editor) {
            super(context);
            this.editor = editor;
        }

        /** Rows that come after the filter (directory results) open the list; none close it. */
        void onDataSetChanged() {
            // Acts only while focused and with enough text to filter (one character).
            if (!hasFocus() || !enoughToFilter()) {
                return;
            }
            if (getAdapter().getCount() > 0) {
                refreshDropDown();
                showDropDown();
            } else {
                dismissDropDown();
            }
        }

        void refreshDropDown() {
            // The list is as wide as the whole editor.
            setDropDownWidth(editor.getWidth());
            // The input's left within the container plus the container's left within the editor,
            // negated. An input at 120 in a container at 16 gives -136, so the list starts at the
            // editor's left edge.
            setDropDownHorizontalOffset(-getLeft() - ((View) getParent()).getLeft());
        }

        ListPopupWindow getListPopup() {
            // mPopup is declared in AutoCompleteTextView, so that class is passed rather than this
            // subclass.
            return (ListPopupWindow) PopupUtils.popupOf(this, AutoCompleteTextView.class);
        }
    }
}
