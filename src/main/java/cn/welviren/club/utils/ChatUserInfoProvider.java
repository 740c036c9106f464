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
        // Every userId gets the same UserInfo given at construction; it is first handed to
        // GzChatHelper along with the requested id.
        UserInfo userInfo = this.userInfo;
        GzChatHelper.access$7100(userInfo, userId);
        return userInfo;
    }
}
