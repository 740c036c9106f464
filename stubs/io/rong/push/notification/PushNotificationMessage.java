// Stand-in for RongCloud push (io.rong.push.notification.PushNotificationMessage): an IM notification.
package io.rong.push.notification;

import android.net.Uri;

public class PushNotificationMessage {
    /**
     * Only these six fields are kept; RongCloud's class also carries the push content,
     * conversation type and more.
     */
    private String targetId, targetUserName, senderName, senderId, pushData;
    private Uri senderPortrait;

    public PushNotificationMessage() { }

    public PushNotificationMessage(String targetId, String targetUserName, String senderId, String senderName, Uri senderPortrait, String pushData) {
        this.targetId = targetId;
        this.targetUserName = targetUserName;
        this.senderId = senderId;
        this.senderName = senderName;
        this.senderPortrait = senderPortrait;
        this.pushData = pushData;
    }

    public String getTargetId() { return targetId; }
    public String getTargetUserName() { return targetUserName; }
    public String getSenderName() { return senderName; }
    public String getSenderId() { return senderId; }
    public Uri getSenderPortrait() { return senderPortrait; }
    public String getPushData() { return pushData; }
}
