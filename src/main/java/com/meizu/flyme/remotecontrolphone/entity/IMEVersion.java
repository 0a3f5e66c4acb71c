/*
 * Maps a JSON object's "code" field to an int and back with fastjson.
 */
package com.meizu.flyme.remotecontrolphone.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * The input method's version, in JSON with the key code.
 */
public class IMEVersion {
    @JSONField(name = "code")
    int code;

    public static final IMEVersion parseObject(String text) {
        // TextUtils.isEmpty covers both null and "", so either gives null without reaching the
        // parser.
        return TextUtils.isEmpty(text) ? null : JSON.parseObject(text, IMEVersion.class);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public final String toJSONString() {
        return JSON.toJSONString(this);
    }
}
