// Stand-in for RongCloud IM (io.rong.imlib.model.Message): one message of a conversation kept in memory.
package io.rong.imlib.model;

public class Message {
    public enum SentStatus { SENDING, FAILED, SENT, RECEIVED, READ }

    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;
    private String senderUserId;
    private String extra;
    private SentStatus sentStatus = SentStatus.SENDING;
    private long sentTime;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.conversationType = type;
        m.content = content;
        // Stamps the local clock when the message is built; in RongCloud the sent time is filled
        // in when the message is sent.
        m.sentTime = System.currentTimeMillis();
        return m;
    }

    public String getTargetId() { return targetId; }
    public Conversation.ConversationType getConversationType() { return conversationType; }
    public MessageContent getContent() { return content; }
    public String getSenderUserId() { return senderUserId; }
    public void setSenderUserId(String senderUserId) { this.senderUserId = senderUserId; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public SentStatus getSentStatus() { return sentStatus; }
    public void setSentStatus(SentStatus sentStatus) { this.sentStatus = sentStatus; }
    public long getSentTime() { return sentTime; }
}
