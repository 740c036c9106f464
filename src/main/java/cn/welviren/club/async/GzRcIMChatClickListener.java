package cn.welviren.club.async;

import android.content.Context;
import android.view.View;

import cn.welviren.club.utils.GzLog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * 会话界面点击监听: logs the clicks in a conversation and leaves each to the IM kit's own handling
 * (every method returns false).
 */
public class GzRcIMChatClickListener implements RongIM.ConversationClickListener {

    private static final String TAG = "GzRcIMChatClickListener";

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId) {
        GzLog.e(TAG, "onUserPortraitClick: 点击头像\ntargetId    " + targetId);
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        GzLog.e(TAG, "onMessageClick: 点击消息\ncontent     " + message.getContent());
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String link, Message message) {
        GzLog.e(TAG, "onMessageLinkClick: 点击链接\nlink        " + link);
        return false;
    }
}
