/*
 * Remote-control message moved between JSON and Parcel forms, holding a sequence id, a version, a
 * command key and an action. parseObject and toJSONString use fastjson with the names given in the
 * JSONField annotations. parseCommand turns the command key and action into a CommandPair.
 */
package com.meizu.flyme.remotecontrolphone.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class RCMessage implements Parcelable {
    @JSONField(name = "seq_id")
    long seqId;

    @JSONField(name = "ver")
    int version = 1;

    @JSONField(name = "command")
    String command;

    @JSONField(name = "action")
    String action;

    public static final RCMessage parseObject(String text) {
        // Null or empty text gives null rather than a parse attempt.
        return TextUtils.isEmpty(text) ? null : JSON.parseObject(text, RCMessage.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAction() {
        return action;
    }

    public String getCommand() {
        return command;
    }

    public long getSeqId() {
        return seqId;
    }

    public int getVersion() {
        return version;
    }

    public CommandPair parseCommand() {
        // A null command, or one that no CommandPair.Command constant matches, gives an UNKNOWN
        // pair with a null action.
        return CommandPair.fromKey(command, action);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public final String toJSONString() {
        return JSON.toJSONString(this);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes seqId, version, command and action in that order, which must match
        // createFromParcel, since it reads the same four values back in this sequence.
        out.writeLong(seqId);
        out.writeInt(version);
        out.writeString(command);
        out.writeString(action);
    }

    public static final Parcelable.Creator<RCMessage> CREATOR = new Parcelable.Creator<RCMessage>() {

        @Override
        public RCMessage createFromParcel(Parcel source) {
            RCMessage message = new RCMessage();
            message.seqId = source.readLong();
            message.version = source.readInt();
            message.command = source.readString();
            message.action = source.readString();
            return message;
        }

        @Override
        public RCMessage[] newArray(int size) {
            return new RCMessage[size];
        }
    };
}
