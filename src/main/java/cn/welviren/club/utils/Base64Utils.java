/*
 * Base64 encoding and decoding with no line breaks, so the encoded text stays on one line. decode
 * throws IllegalArgumentException on malformed input.
 */
package cn.welviren.club.utils;

import android.util.Base64;

/**
 * Base64 编解码 (无换行)
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String content) {
        return Base64.decode(content, Base64.NO_WRAP);
    }
}
