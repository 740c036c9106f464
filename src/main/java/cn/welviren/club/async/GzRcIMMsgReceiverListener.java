/*
 * Receives each incoming Rong IM message only to log its extra and sender user info; it changes
 * nothing and always returns false.
 */
package cn.welviren.club.async;

import cn.welviren.club.utils.GzLog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * 融云收到消息监听
 */
public class GzRcIMMsgReceiverListener implements RongIMClient.OnReceiveMessageListener {

    private static final String TAG = "GzRcIMMsgReceiverListen";

    @Override
    public boolean onReceived(Message message, int i) {
        try {
            GzLog.e(TAG, "onReceived: 收到的消息"
                    + "\nextra        " + message.getExtra()
            );

            // A message with null content throws here; the catch below logs the error, so this
            // listener never throws back into the IM client.
            UserInfo userInfo = message.getContent().getUserInfo();
            if (userInfo != null) {
                GzLog.e(TAG, "onReceived: "
                        + "\n\ncontent.name " + userInfo.getName()
                        + "\ncontent.head " + userInfo.getPortraitUri());
            } else {
                GzLog.e(TAG, "onReceived: userinfo 爲空");
            }

        } catch (Exception e) {
            GzLog.e(TAG, "onReceived: 收到消息\n" + e.getMessage());
        }
        return false;
    }
}
