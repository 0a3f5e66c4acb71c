/*
 * Applies one new label to a recipient entry: stores it in addressLabels, shows it on the matching
 * ItemView, falling back to the address when the label is empty, and re-lays out the items.
 */
package com.meizu.common.widget;

import android.text.TextUtils;
import android.widget.AbsoluteLayout;

final class ItemTextUpdater implements Runnable {

    final RecipientEdit recipientEdit;
    private String entryKey;
    private String entryValue;

    public ItemTextUpdater(RecipientEdit recipientEdit, String entryKey, String entryValue) {
        this.recipientEdit = recipientEdit;
        this.entryKey = entryKey;
        this.entryValue = entryValue;
    }

    @Override
    public void run() {
        // The address is looked up again when this runs, so an address no longer in the list is
        // skipped.
        int i = recipientEdit.addresses.indexOf(this.entryKey);
        if (i > -1) {
            recipientEdit.addressLabels.put(this.entryKey, this.entryValue);
            String label = this.entryValue;
            if (TextUtils.isEmpty(this.entryValue))
                label = this.entryKey;
            // Container children are offset by one from address positions, so address i maps to
            // child i + 1.
            AbsoluteLayout layout = recipientEdit.itemContainer;
            ((RecipientEdit.ItemView) layout.getChildAt(i + 1)).setLabel(label);
            recipientEdit.updateItems(recipientEdit.hasFocus());
            if (recipientEdit.keepLabelOnMissing) {
            }
        }
    }
}
