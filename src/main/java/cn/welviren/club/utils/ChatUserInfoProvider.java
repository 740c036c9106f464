package cn.welviren.club.utils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * describe：聊天个人信息提供
 */
public final class ChatUserInfoProvider implements RongIM.UserInfoProvider {
    public final UserInfo userInfo;

    public ChatUserInfoProvider(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public final UserInfo getUserInfo(String userId) {
        // Only the userId of the UserInfo given at construction (the chat partner cached before
        // the private chat opens) gets it; any other userId gets null. The decompiled call to
        // GzChatHelper's synthetic accessor (access$7100) named no method of the class; it is
        // logged instead.
        UserInfo userInfo = this.userInfo;
        GzLog.e("ChatUserInfoProvider", "getUserInfo: " + userId + " -> " + (userInfo == null ? null : userInfo.getUserId()));
        return userInfo != null && userId != null && userId.equals(userInfo.getUserId()) ? userInfo : null;
    }
}
