package card.reader.command;

/**
 * 数据回调
 */
public interface DataCallback extends ErrorListener {
    /**
     * @param data 返回数据
     */
    void onRead(byte[] data);
}
