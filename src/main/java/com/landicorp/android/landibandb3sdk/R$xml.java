package com.landicorp.android.landibandb3sdk;

/**
 * This XML resource id must match the packaged resources, like the string ids.
 */
public final class R$xml {
    public static final int accessibilitymeta = 2132017152;

    private R$xml() {
    }
}
