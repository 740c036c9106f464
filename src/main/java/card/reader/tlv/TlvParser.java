package card.reader.tlv;

import card.reader.util.common.codec.HexCodec;

import java.util.Arrays;
import java.util.Hashtable;

/**
 * Parses BER-TLV data into a table keyed by the tag's hex string (upper case).
 */
public class TlvParser {

    public static Hashtable<String, TlvNode> parse(byte[] data) {
        Hashtable<String, TlvNode> table = new Hashtable<>();
        if (data == null) {
            return table;
        }
        int i = 0;
        while (i < data.length) {
            int tagStart = i;
            // a tag whose low five bits are all set continues while the next byte's top bit is set
            if ((data[i++] & 0x1f) == 0x1f) {
                while (i < data.length && (data[i] & 0x80) != 0) {
                    i++;
                }
                i++;
            }
            if (i >= data.length) {
                break;
            }
            String tag = HexCodec.bytesToHex(Arrays.copyOfRange(data, tagStart, i)).toUpperCase();
            int len = data[i++] & 0xff;
            if (len > 0x80) {
                int count = len & 0x7f;
                len = 0;
                for (int k = 0; k < count && i < data.length; k++) {
                    len = (len << 8) | (data[i++] & 0xff);
                }
            }
            if (i + len > data.length) {
                break;
            }
            table.put(tag, new TlvNode(tag, Arrays.copyOfRange(data, i, i + len)));
            i += len;
        }
        return table;
    }
}
