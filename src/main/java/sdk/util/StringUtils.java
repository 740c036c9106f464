package sdk.util;

/**
 * String checks used by the one-key sign-in glue (org.ox.action).
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null, "" and text made only of blanks.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
