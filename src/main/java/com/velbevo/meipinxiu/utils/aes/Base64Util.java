package com.velbevo.meipinxiu.utils.aes;

import android.util.Base64;

/**
 * Plain Base64 for the AES helpers: standard alphabet, padded, no line breaks.
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
