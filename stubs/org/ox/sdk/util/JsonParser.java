package org.ox.sdk.util;

import org.json.JSONObject;

/**
 * Stand-in for the one-key sign-in SDK's JSON helper under its other name
 * (org.ox.sdk.util.JsonParser, not served).
 */
public final class JsonParser {

    private JsonParser() {
    }

    /**
     * A JSONObject as it is, text parsed; null, empty or broken text gives null.
     */
    public static JSONObject parse(Object value) {
        return org.ox.core.util.JsonParser.parseObject(value);
    }
}
