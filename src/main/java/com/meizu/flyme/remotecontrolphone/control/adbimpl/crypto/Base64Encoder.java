/*
 * Gives adblib Base64 encoding through Android's Base64, with NO_WRAP so no line breaks are added.
 */
package com.meizu.flyme.remotecontrolphone.control.adbimpl.crypto;

import android.util.Base64;

import com.tananaev.adblib.AdbBase64;

public class Base64Encoder implements AdbBase64 {

    @Override
    public String encodeToString(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
