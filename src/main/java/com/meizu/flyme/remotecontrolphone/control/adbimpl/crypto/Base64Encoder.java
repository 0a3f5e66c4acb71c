package com.meizu.flyme.remotecontrolphone.control.adbimpl.crypto;

import android.util.Base64;

public class Base64Encoder implements com.a.a.a {

    @Override
    public String a(byte[] bytes) {
        // NO_WRAP keeps the encoded output on a single line.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
