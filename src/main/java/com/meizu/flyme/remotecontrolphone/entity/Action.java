/*
 * Maps a string key to a command constant and attaches an action string; fromKey returns the first
 * constant in declaration order whose match accepts the key, else UNKNOWN.
 */
package com.meizu.flyme.remotecontrolphone.entity;

import android.text.TextUtils;

public enum Action {
    UNKNOWN(""),
    INPUT_METHOD("input_method"),
    KEYBOARD("keyboard"),
    TEXT("text"),
    KEYCODE("keycode"),
    IME("ime"),
    PING("ping"),
    ;
    private String mKey;

    private String mAction;

    Action(String key) {
        mKey = key;
    }

    /**
     * The action is stored on the enum constant itself, so every holder of that constant sees the
     * latest value; a miss leaves UNKNOWN's action unchanged.
     */
    public static Action fromKey(String key, String action) {
        Action[] actions = Action.values();
        for (Action a : actions) {
            if (a.match(key)) {
                a.setAction(action);
                return a;
            }
        }
        return UNKNOWN;
    }

    public String getAction() {
        return mAction;
    }

    public String getKey() {
        return mKey;
    }

    public boolean match(String key) {
        // Null or empty keys never match, so UNKNOWN, whose key is "", is reached only as the
        // fallback.
        return TextUtils.isEmpty(key) ? false : key.equals(mKey);
    }

    public Action setAction(String action) {
        mAction = action;
        return this;
    }
}
