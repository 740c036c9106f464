package shared.util.convert;

import java.nio.charset.StandardCharsets;

/**
 * Text fields of the band's records, sent as ASCII digits.
 */
public class ByteStringConverter {

    public static String bytesToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.US_ASCII).trim();
    }
}
