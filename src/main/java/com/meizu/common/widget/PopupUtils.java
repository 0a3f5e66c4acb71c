/*
 * Reads the private mPopup field declared by the given class and returns its value on the owner;
 * getPopupWindow applies this to ListPopupWindow. Reflection failures surface as
 * IllegalStateException.
 */
package com.meizu.common.widget;

import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import java.lang.reflect.Field;

/**
 * Reaches the popups that the framework's drop-downs keep in their private mPopup fields.
 */
final class PopupUtils {

    static PopupWindow getPopupWindow(ListPopupWindow listPopup) {
        return (PopupWindow) popupOf(listPopup, ListPopupWindow.class);
    }

    static Object popupOf(Object owner, Class<?> type) {
        try {
            // getDeclaredField searches only type itself, not its superclasses, so type must be
            // the class that declares mPopup.
            Field popup = type.getDeclaredField("mPopup");
            popup.setAccessible(true);
            return popup.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
