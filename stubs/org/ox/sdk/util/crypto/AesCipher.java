package org.ox.sdk.util.crypto;

/**
 * Stand-in for the one-key sign-in SDK's AES helper under its other name
 * (org.ox.sdk.util.crypto.AesCipher, not served): {@link org.ox.core.util.crypto.AesCipher}.
 */
public final class AesCipher {

    private AesCipher() {
    }

    public static String encrypt(String plainText, String key, String transformation) throws Exception {
        return org.ox.core.util.crypto.AesCipher.encrypt(plainText, key, transformation);
    }
}
