package org.ox.core.util.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the one-key sign-in SDK's codec helper (org.ox.core.util.crypto.CodecUtils, not
 * served).
 */
public final class CodecUtils {

    private CodecUtils() {
    }

    /**
     * A new random request id, 32 hex digits.
     */
    public static String generateRequestId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The server's carrier info arrives Base64-encoded; its text, or null if it isn't Base64.
     */
    public static String decrypt(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
