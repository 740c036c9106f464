/*
 * Holds one entry of the moments message list. The sender's picture, sex and names come with the
 * moment's picture and text and with the comment text. For a new-fan message the moment fields
 * have nothing to refer to. empty_flag -1 turns the row into the list's empty placeholder.
 */
package cn.welviren.club.bean.moment;

/**
 * One moments message (like, review, reply, new fan). type: "1"-"3" about a moment, "4" a new fan; empty_flag -1 marks the empty-list row.
 */
public class MsgMomentDetailListBean {

    private String messageId;
    /**
     * A string, not an int, so screens compare text values such as "4".
     */
    private String type;
    /**
     * The moment the message points at; a screen can use it to open that moment.
     */
    private String msgInfoId;
    private String sendPic;
    private String sendSex;
    private String sendName;
    private String remarkName;
    private String userName;
    private String regDate;
    /**
     * The moment's picture and its text are shown beside the message.
     */
    private String msgInfoPic;
    private String msgInfoContent;
    /**
     * content and commentContent are two separate texts; this class keeps both and gives each its
     * own accessors.
     */
    private String content;
    private String commentContent;
    /**
     * Public so screens can mark the empty row directly; this class has no accessor for it.
     */
    public int empty_flag;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsgInfoId() {
        return msgInfoId;
    }

    public void setMsgInfoId(String msgInfoId) {
        this.msgInfoId = msgInfoId;
    }

    public String getSendPic() {
        return sendPic;
    }

    public void setSendPic(String sendPic) {
        this.sendPic = sendPic;
    }

    public String getSendSex() {
        return sendSex;
    }

    public void setSendSex(String sendSex) {
        this.sendSex = sendSex;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getMsgInfoPic() {
        return msgInfoPic;
    }

    public void setMsgInfoPic(String msgInfoPic) {
        this.msgInfoPic = msgInfoPic;
    }

    public String getMsgInfoContent() {
        return msgInfoContent;
    }

    public void setMsgInfoContent(String msgInfoContent) {
        this.msgInfoContent = msgInfoContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
