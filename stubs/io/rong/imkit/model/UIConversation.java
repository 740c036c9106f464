// Stand-in for RongCloud IM kit (io.rong.imkit.model.UIConversation): a row of the conversation list.
package io.rong.imkit.model;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class UIConversation {
    private final Conversation conversation;

    public UIConversation(Conversation conversation) { this.conversation = conversation; }

    public String getConversationTargetId() { return conversation.getTargetId(); }

    public Conversation.ConversationType getConversationType() { return conversation.getConversationType(); }

    public String getUIConversationTitle() {
        UserInfo u = RongIM.getInstance().getUserInfo(conversation.getTargetId());
        if (u != null && u.getName() != null) return u.getName();
        return conversation.getConversationTitle() != null ? conversation.getConversationTitle() : conversation.getTargetId();
    }

    public String getConversationContent() {
        Message m = conversation.getLatestMessage();
        return m == null || m.getContent() == null ? "" : String.valueOf(m.getContent());
    }

    public int getUnReadMessageCount() { return conversation.getUnreadMessageCount(); }
}
