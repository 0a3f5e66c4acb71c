/*
 * Callback interface with one method receiving the RecipientEdit involved.
 */
package com.meizu.common.widget;

public interface RecipientSelectionListener {
    void onRecipientSelected(RecipientEdit v);
}
