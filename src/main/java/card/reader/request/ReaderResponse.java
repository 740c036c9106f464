package card.reader.request;

/**
 * A reader's answer to a device-information request: its status code and data bytes.
 */
public class ReaderResponse {
    private final int code;
    private final byte[] data;

    public ReaderResponse(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public byte[] getData() {
        return data;
    }
}
