package sdk.util;

/**
 * Loose conversions of the values kept in the SDK's data store (numbers may come back as
 * Long, Integer or text).
 */
public final class TypeUtils {

    private TypeUtils() {
    }

    /**
     * A number gives its long value, numeric text is parsed; anything else gives 0.
     */
    public static long asLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    /**
     * null gives null, everything else its text.
     */
    public static String asString(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
