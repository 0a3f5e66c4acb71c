/*
 * Runs WidgetsExampleActivity with the contacts provider filled, finds its RecipientEdit by
 * walking the view tree, and drives it. It sets "an", calls the input's item-click listener for
 * row 0, then sets "an" again. It prints the shown texts through AppStart.printTexts and draws the
 * decor view into a bitmap. When the drop-down is open, it also draws the popup's own window on
 * top at its screen offset, because that window is not part of the decor view. The result is
 * written as a PNG under target.
 */
package com.meizu.common.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.common.example.WidgetsExampleActivity;
import com.meizu.flyme.remotecontrolphone.AppStart;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.phone.ContactsStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shows the widget library's example on the Android host, as the README says (not part of the
 * test suite): the contacts stand-in holds three contacts; "an" is typed into the recipients field
 * and its first suggestion picked, then "an" typed again. Prints the screen's texts and the
 * suggestions, and saves the screen with the drop-down drawn where it opens to
 * target/widgets-example.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w400dp-h820dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsExample {
    @Test
    public void show() throws Exception {
        ContactsStandIn contacts = Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
        contacts.addAddress(0, 1, "Anna Berg", Phone.CONTENT_ITEM_TYPE, "5550101");
        contacts.addAddress(0, 2, "Andy Cole", Phone.CONTENT_ITEM_TYPE, "5550102");
        contacts.addAddress(0, 3, "Bert Dahl", Phone.CONTENT_ITEM_TYPE, "5550103");
        // setup() creates, starts and resumes the activity, so its layout exists before find walks
        // it.
        WidgetsExampleActivity activity = Robolectric.buildActivity(WidgetsExampleActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecipientEdit edit = find(root);
        edit.inputView.requestFocus();
        edit.inputView.setText("an");
        shadowOf(Looper.getMainLooper()).idle();
        // Calls the listener directly with a null parent and view for position 0 instead of
        // tapping a popup row. The second "an" gives the drop-down a chance to be open when the
        // screen is drawn.
        edit.inputView.getOnItemClickListener().onItemClick(null, null, 0, 0);
        edit.inputView.setText("an");
        shadowOf(Looper.getMainLooper()).idle();

        AppStart.printTexts(root, "  text: ");
        // The bitmap takes the decor view's laid-out size, which the qualifiers above fix in dp.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        root.draw(canvas);
        if (edit.inputView.isPopupShowing()) {
            View dropDown = edit.inputView.getListPopup().getListView().getRootView();
            AppStart.printTexts(dropDown, "  suggestion: ");
            int[] at = new int[2];
            // Translating the canvas by the popup window's screen position draws the list where it
            // opens over the screen, rather than at the top-left corner.
            dropDown.getLocationOnScreen(at);
            canvas.translate(at[0], at[1]);
            dropDown.draw(canvas);
        }
        File png = new File("target/widgets-example.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * A depth-first search that returns the first RecipientEdit in child order, or null if there
     * is none. For a view that is not a ViewGroup, the loop condition fails at once.
     */
    private static RecipientEdit find(View view) {
        if (view instanceof RecipientEdit) {
            return (RecipientEdit) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecipientEdit edit = find(((ViewGroup) view).getChildAt(i));
            if (edit != null) {
                return edit;
            }
        }
        return null;
    }
}
