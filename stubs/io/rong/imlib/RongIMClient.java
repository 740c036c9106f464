// Stand-in for RongCloud IM (io.rong.imlib.RongIMClient). No RongCloud server is reached: the
// conversations and their messages are kept in memory for the life of the process, and every
// answer is delivered on the main thread, as the SDK does.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "token incorrect"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_CONN_NOT_AUTHRORIZED(34001, "not connected");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() { return code; }
        public String getMessage() { return msg; }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);
        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String currentUserId;

    public static RongIMClient getInstance() { return INSTANCE; }

    public synchronized void getConversationList(final ResultCallback<List<Conversation>> callback) {
        final List<Conversation> list = new ArrayList<>(conversations.values());
        if (callback != null) main.post(() -> callback.onSuccess(list));
    }

    /** The conversation with this target, made on first use. */
    public synchronized Conversation conversation(Conversation.ConversationType type, String targetId) {
        String key = type.getName() + ":" + targetId;
        Conversation c = conversations.get(key);
        if (c == null) {
            c = new Conversation(type, targetId);
            conversations.put(key, c);
        }
        return c;
    }

    public synchronized List<Conversation> conversations() { return new ArrayList<>(conversations.values()); }

    public synchronized int totalUnreadCount() {
        int n = 0;
        for (Conversation c : conversations.values()) n += c.getUnreadMessageCount();
        return n;
    }

    public String getCurrentUserId() { return currentUserId; }

    public void setCurrentUserId(String userId) { this.currentUserId = userId; }

    public void post(Runnable r) { main.post(r); }
}
