/*
 * Rechecks every recipient address against a fresh label lookup and posts an ItemTextUpdater to
 * recipientEdit for each address whose label differs from the stored one, rather than changing
 * labels here.
 */
package com.meizu.common.widget;

import android.text.TextUtils;

class ChangeCheckRunnable implements Runnable {

    final ContactsChangeObserver observer;

    ChangeCheckRunnable(ContactsChangeObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        for (int i = 0; i < observer.recipientEdit.addresses.size(); i++) {
            String address = observer.recipientEdit.addresses.get(i);
            String newLabel = observer.recipientEdit.lookupLabel(address);
            String oldLabel = observer.recipientEdit.addressLabels.get(address);
            // With keepLabelOnMissing set, an empty lookup keeps the stored label, so nothing is
            // posted for that address.
            if (TextUtils.isEmpty(newLabel) && observer.recipientEdit.keepLabelOnMissing) {
                newLabel = oldLabel;
            }
            if (!TextUtils.equals(newLabel, oldLabel)) {
                observer.recipientEdit.post(new ItemTextUpdater(observer.recipientEdit, address, newLabel));
            }
        }
    }
}
