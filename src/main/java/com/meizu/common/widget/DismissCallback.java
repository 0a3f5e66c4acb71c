/*
 * Callback interface with one method, onDismiss, taking no arguments.
 */
package com.meizu.common.widget;

public interface DismissCallback {

    void onDismiss();
}
