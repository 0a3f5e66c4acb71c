/*
 * Pairs a Command with an action string and carries the pair across Parcels. A pair is built
 * either directly from a Command or by looking up a string key. The Parcel form stores the key and
 * the action, and reading rebuilds the pair through the string lookup.
 */
package com.meizu.flyme.remotecontrolphone.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CommandPair implements Parcelable {
    private String mAction;

    private Command mCommand;

    public enum Command {
        UNKNOWN(""),
        INPUT_METHOD("input_method"),
        KEYBOARD("keyboard"),
        TEXT("text"),
        KEYCODE("keycode"),
        IME("ime"),
        PING("ping"),
        IME_VERSION("chk_ime_ver"),
        ;

        Command(String key) {
            mKey = key;
        }
        private String mKey;

        public String getKey() {
            return mKey;
        }

        public boolean match(String key) {
            return TextUtils.isEmpty(key) ? false : key.equals(mKey);
        }
    }

    public static CommandPair fromKey(Command command, String action) {
        CommandPair commandPair = new CommandPair();
        commandPair.mCommand = command;
        commandPair.mAction = action;
        return commandPair;
    }

    /**
     * Scans constants in declaration order. A key that matches none, including null or "", yields
     * UNKNOWN with a null action, because mAction is set only on a match.
     */
    public static CommandPair fromKey(String key, String action) {
        CommandPair commandPair = new CommandPair();
        commandPair.mCommand = Command.UNKNOWN;
        Command[] commands = Command.values();
        for (Command c : commands) {
            if (c.match(key)) {
                commandPair.mCommand = c;
                commandPair.mAction = action;
                break;
            }
        }
        return commandPair;
    }

    public String getAction() {
        return mAction;
    }

    public Command getCommand() {
        // A pair built by fromKey(Command, ...) with a null command reports UNKNOWN here.
        return mCommand == null ? Command.UNKNOWN : mCommand;
    }

    public CommandPair setAction(String action) {
        mAction = action;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the key first, then the action, and createFromParcel reads them in the same
        // order. An UNKNOWN pair writes key "", which matches nothing on read, so it comes back as
        // UNKNOWN with a null action even if an action was written.
        out.writeString(mCommand.getKey());
        out.writeString(mAction);
    }

    public static final Parcelable.Creator<CommandPair> CREATOR = new Parcelable.Creator<CommandPair>() {

        @Override
        public CommandPair createFromParcel(Parcel source) {
            String key = source.readString();
            String action = source.readString();
            return CommandPair.fromKey(key, action);
        }

        @Override
        public CommandPair[] newArray(int size) {
            return new CommandPair[size];
        }
    };

}
