package org.ox.core.util.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the one-key sign-in SDK's AES helper (org.ox.core.util.crypto.AesCipher, not
 * served): the JDK's Cipher, the result in Base64.
 */
public final class AesCipher {

    private AesCipher() {
    }

    /**
     * @param transformation e.g. "AES/ECB/PKCS5Padding"; the key's UTF-8 bytes are the AES key
     */
    public static String encrypt(String plainText, String key, String transformation) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] out = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
