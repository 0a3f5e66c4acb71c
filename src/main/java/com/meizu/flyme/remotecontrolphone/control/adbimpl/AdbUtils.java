/*
 * Keeps an ADB RSA key pair as public.key and private.key in a given directory, and closes
 * resources without throwing. Both key methods return null rather than throwing when they fail, so
 * callers must check the result.
 */
package com.meizu.flyme.remotecontrolphone.control.adbimpl;

import com.tananaev.adblib.AdbCrypto;
import com.meizu.flyme.remotecontrolphone.control.adbimpl.crypto.Base64Encoder;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class AdbUtils {

    public static AdbCrypto loadKeys(File directory) {
        File publicKeyFile = new File(directory, "public.key");
        File privateKeyFile = new File(directory, "private.key");
        // Both files must exist; if either is missing, null is returned before adblib is asked to
        // parse anything.
        if (!publicKeyFile.exists() || !privateKeyFile.exists()) {
            return null;
        }

        try {
            return AdbCrypto.loadAdbKeyPair(new Base64Encoder(), privateKeyFile, publicKeyFile);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
                return true;
            } catch (IOException ignored) {
            }
        }
        return false;
    }

    public static AdbCrypto generateKeys(File directory) {
        File publicKeyFile = new File(directory, "public.key");
        File privateKeyFile = new File(directory, "private.key");
        AdbCrypto key;
        try {
            key = AdbCrypto.generateAdbKeyPair(new Base64Encoder());
            // Any failure in generating or saving yields null.
            key.saveAdbKeyPair(privateKeyFile, publicKeyFile);
        } catch (Exception e) {
            key = null;
        }

        return key;
    }
}
