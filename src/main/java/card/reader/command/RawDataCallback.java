package card.reader.command;

/**
 * Result listener for sendWriteCommand; failures come through onError instead.
 */
public interface RawDataCallback extends ErrorListener {
    /**
     * @param data 返回数据
     */
    void onWrite(byte[] data);
};
