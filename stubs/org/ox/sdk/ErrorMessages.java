package org.ox.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the one-key sign-in SDK's messages (org.ox.sdk.ErrorMessages, not served): the text
 * for the result codes the SDK answers itself.
 */
public final class ErrorMessages {
    private static final Map<String, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put("45001", "operator type unknown");
        MESSAGES.put("45002", "mobile data is not the active network");
        MESSAGES.put("45003", "no SIM card ready");
        MESSAGES.put("45004", "network unavailable");
        MESSAGES.put("45009", "one key Login cancelled.");
        MESSAGES.put("10110", "Network request error.");
    }

    private ErrorMessages() {
    }

    public static String getMessage(String code) {
        String msg = MESSAGES.get(code);
        return msg == null ? "error " + code : msg;
    }
}
