/*
 * Folds bytes into an int, most significant first, so {0x01, 0x02} gives 258. bytesToShort keeps
 * the low 16 bits.
 */
package com.landicorp.android.landibandb3sdk.util;

/**
 * Big-endian, unsigned conversion of the band's record fields.
 */
public class ByteConverter {

    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // With more than four bytes, the earliest ones are shifted out and lost.
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }

    public static short bytesToShort(byte[] bytes) {
        return (short) bytesToInt(bytes);
    }
}
