package card.reader.command;

/**
 * 完成回调函数。
 */
public interface CompletionCallback extends ErrorListener {
    /**
     * 发送Map类型数据
     */
    void onComplete();
};
