// Stand-in for JPush (cn.jpush.android.api.JPushMessage): the answer to an alias or tag operation.
package cn.jpush.android.api;

public class JPushMessage {
    private final int sequence;
    private final String alias;
    private final int errorCode;

    public JPushMessage(int sequence, String alias, int errorCode) {
        this.sequence = sequence;
        this.alias = alias;
        this.errorCode = errorCode;
    }

    public int getSequence() { return sequence; }
    public String getAlias() { return alias; }
    public int getErrorCode() { return errorCode; }
}
