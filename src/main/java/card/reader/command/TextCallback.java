package card.reader.command;

/**
 * Result listener for sendTextCommand; failures come through onError instead.
 */
public interface TextCallback extends ErrorListener {
    /**
     * @param s 返回信息出去
     */
    void onText(String s);
};
