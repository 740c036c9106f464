package org.ox.auth.util;

import org.json.JSONObject;

/**
 * Reads a carrier's answer as a JSON object, through the SDK's own JSON helper.
 */
public final class JsonParser {

    private JsonParser() {
    }

    /**
     * A JSONObject is returned as it is, text is parsed; null, empty or broken text gives null.
     */
    public static JSONObject parse(Object value) {
        return org.ox.core.util.JsonParser.parseObject(value);
    }
}
