package card.reader.tlv;

/**
 * One tag-length-value element of a reader response.
 */
public class TlvNode {
    private final String tag;
    private final byte[] value;

    public TlvNode(String tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }

    public String getTag() {
        return tag;
    }

    public byte[] getValue() {
        return value;
    }
}
