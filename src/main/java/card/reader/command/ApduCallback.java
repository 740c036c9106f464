package card.reader.command;

/**
 * APDU回调
 */
public interface ApduCallback extends ErrorListener {
    /**
     * 接收的APDU中返回数据
     *
     * @param data 数据
     */
    void onApduData(byte[] data);

    /**
     * Receives the error as bytes, unlike the integer code given to onError.
     */
    void onApduError(byte[] errno);
}
