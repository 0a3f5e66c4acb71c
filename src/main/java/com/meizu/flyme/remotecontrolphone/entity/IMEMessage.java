/*
 * Carries an input-method state, a show flag and a text, between JSON and Parcel forms.
 * parseObject builds one with fastjson and toJSONString writes it back. writeToParcel and CREATOR
 * copy the same two fields in a fixed order.
 */
package com.meizu.flyme.remotecontrolphone.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class IMEMessage implements Parcelable {

    @JSONField(name = "status")
    int isShow;

    @JSONField(name = "text")
    String text = "";

    /**
     * Returns null for a null or empty string instead of calling the parser.
     */
    public static final IMEMessage parseObject(String text) {
        return TextUtils.isEmpty(text) ? null : JSON.parseObject(text, IMEMessage.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getText() {
        return text;
    }

    public boolean isShow() {
        return isShow == 1;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow ? 1 : 0;
    }

    public void setText(String text) {
        this.text = text;
    }

    public final String toJSONString() {
        return JSON.toJSONString(this);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The int must come before the string, because createFromParcel reads them in this order.
        out.writeInt(isShow);
        out.writeString(text);
    }

    public static final Parcelable.Creator<IMEMessage> CREATOR = new Parcelable.Creator<IMEMessage>() {

        @Override
        public IMEMessage createFromParcel(Parcel source) {
            IMEMessage message = new IMEMessage();
            message.isShow = source.readInt();
            message.text = source.readString();
            return message;
        }

        @Override
        public IMEMessage[] newArray(int size) {
            return new IMEMessage[size];
        }
    };
}
