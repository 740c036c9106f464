package cn.welviren.club.bean.notification;

/**
 * 推送附加数据: messageType 为消息大类 (3: 动态), type 为动态通知的小类 (1 约课 2 点赞 3 评论 4 关注)
 */
public class GzMomentNotifyMsgBean {

    private String messageType;
    private String type;

    public String getMessageType() {
        return messageType;
    }

    public String getType() {
        return type;
    }
}
