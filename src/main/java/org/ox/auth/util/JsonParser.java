package org.ox.auth.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a carrier's answer as a JSON object.
 */
public final class JsonParser {

    private JsonParser() {
    }

    /**
     * A JSONObject is returned as it is, text is parsed; null, empty or broken text gives null.
     */
    public static JSONObject parse(Object value) {
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value == null) {
            return null;
        }
        String text = value.toString().trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
