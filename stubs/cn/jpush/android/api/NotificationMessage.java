// Stand-in for JPush (cn.jpush.android.api.NotificationMessage): a notification that arrived.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    public NotificationMessage(String title, String content, String extras) {
        this.notificationTitle = title;
        this.notificationContent = content;
        this.notificationExtras = extras;
    }
}
