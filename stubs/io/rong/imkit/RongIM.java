// Stand-in for RongCloud IM kit (io.rong.imkit.RongIM). No RongCloud server is reached: connecting
// with any non-empty token succeeds, conversations are kept in memory (RongIMClient), a sent
// message goes through the app's send listener and is stored as sent, and the unread-count
// observers are told the count. Nothing is ever received from other members.
package io.rong.imkit;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public enum SentMessageErrorCode { UNKNOWN, NOT_IN_DISCUSSION, NOT_IN_GROUP, NOT_IN_CHATROOM, REJECTED_BY_BLACKLIST, NOT_FOLLOWED }

    public interface OnSendMessageListener {
        Message onSend(Message message);
        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public interface ConversationClickListener {
        default boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId) { return false; }
        default boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId) { return false; }
        default boolean onMessageClick(Context context, View view, Message message) { return false; }
        default boolean onMessageLinkClick(Context context, String link, Message message) { return false; }
        default boolean onMessageLongClick(Context context, View view, Message message) { return false; }
    }

    private static final RongIM INSTANCE = new RongIM();
    private static Context appContext;
    private static String appKey;
    private static RongIMClient.OnReceiveMessageListener receiveListener;
    private static ConversationClickListener conversationClickListener;
    private static UserInfoProvider userInfoProvider;
    private static boolean connected;

    private OnSendMessageListener sendListener;
    private boolean messageAttachedUserInfo;
    private UserInfo currentUserInfo;
    private final Map<String, UserInfo> userCache = new HashMap<>();
    private final List<IUnReadMessageObserver> unreadObservers = new ArrayList<>();

    public static void init(Context context, String key) {
        appContext = context.getApplicationContext();
        appKey = key;
        if (RongExtensionManager.getInstance().getExtensionModules().isEmpty())
            RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
    }

    public static RongIM getInstance() { return INSTANCE; }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) { receiveListener = listener; }

    public static void setConversationClickListener(ConversationClickListener listener) { conversationClickListener = listener; }

    public static ConversationClickListener getConversationClickListener() { return conversationClickListener; }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) { userInfoProvider = provider; }

    /** An empty token is refused as incorrect; any other connects as the current user. */
    public static RongIMClient connect(final String token, final RongIMClient.ConnectCallback callback) {
        final RongIMClient client = RongIMClient.getInstance();
        client.post(() -> {
            if (TextUtils.isEmpty(token)) {
                connected = false;
                if (callback != null) callback.onTokenIncorrect();
                return;
            }
            connected = true;
            UserInfo me = INSTANCE.currentUserInfo;
            String id = me != null && me.getUserId() != null ? me.getUserId() : token;
            client.setCurrentUserId(id);
            if (callback != null) callback.onSuccess(id);
        });
        return client;
    }

    public static boolean isConnected() { return connected; }

    public void disconnect() { connected = false; }

    public void setMessageAttachedUserInfo(boolean attached) { this.messageAttachedUserInfo = attached; }

    public void setSendMessageListener(OnSendMessageListener listener) { this.sendListener = listener; }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        if (observer == null) return;
        unreadObservers.add(observer);
        final int count = RongIMClient.getInstance().totalUnreadCount();
        RongIMClient.getInstance().post(() -> observer.onCountChanged(count));
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) { unreadObservers.remove(observer); }

    public void setCurrentUserInfo(UserInfo userInfo) {
        this.currentUserInfo = userInfo;
        if (userInfo != null) {
            userCache.put(userInfo.getUserId(), userInfo);
            RongIMClient.getInstance().setCurrentUserId(userInfo.getUserId());
        }
    }

    public UserInfo getCurrentUserInfo() { return currentUserInfo; }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) userCache.put(userInfo.getUserId(), userInfo);
    }

    /** From the cache, else from the app's provider. */
    public UserInfo getUserInfo(String userId) {
        UserInfo u = userCache.get(userId);
        if (u == null && userInfoProvider != null) {
            u = userInfoProvider.getUserInfo(userId);
            if (u != null && userId != null) userCache.put(userId, u);
        }
        return u;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient client = RongIMClient.getInstance();
        client.conversation(type, targetId).setUnreadMessageCount(0);
        notifyUnread();
        if (callback != null) client.post(() -> callback.onSuccess(true));
    }

    /**
     * Sends a message: the app's send listener may change or drop it (a null return drops it);
     * it is then kept in its conversation as sent and the listener is told.
     */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(RongIMClient.getInstance().getCurrentUserId());
        if (messageAttachedUserInfo && content.getUserInfo() == null) content.setUserInfo(currentUserInfo);
        if (sendListener != null) {
            message = sendListener.onSend(message);
            if (message == null) return null;
        }
        message.setSentStatus(connected ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        Conversation c = RongIMClient.getInstance().conversation(type, targetId);
        synchronized (RongIMClient.getInstance()) {
            c.getMessages().add(message);
        }
        if (sendListener != null) sendListener.onSent(message, connected ? null : SentMessageErrorCode.UNKNOWN);
        return message;
    }

    /** A message arriving from another member: kept as unread, the app's listener and observers told. */
    public void receiveMessage(Message message) {
        Conversation c = RongIMClient.getInstance().conversation(message.getConversationType(), message.getTargetId());
        message.setSentStatus(Message.SentStatus.RECEIVED);
        synchronized (RongIMClient.getInstance()) {
            c.getMessages().add(message);
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
        if (receiveListener != null) receiveListener.onReceived(message, 0);
        notifyUnread();
    }

    private void notifyUnread() {
        int count = RongIMClient.getInstance().totalUnreadCount();
        for (IUnReadMessageObserver o : new ArrayList<>(unreadObservers)) o.onCountChanged(count);
    }

    public static Context getContext() { return appContext; }
}
