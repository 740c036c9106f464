/*
 * Logs Rong IM messages just before and after sending; onSend returns the same message object, so
 * outgoing content is never altered, and onSent returns false.
 */
package cn.welviren.club.async;

import cn.welviren.club.utils.GzLog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

public class GzRcIMMsgSendListener implements RongIM.OnSendMessageListener {

    private static final String TAG = "GzRcIMMsgSendListener";

    @Override
    public Message onSend(Message message) {
        GzLog.e(TAG, "onSent: 正要发送的消息"
                + "\nextra       " + message.getExtra()
                + "\ncontent     " + message.getContent()
        );

        return message;
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        // The error code reported by the SDK is only logged; it triggers no retry or other action.
        GzLog.e(TAG, "onSent: 发送出去的消息"
                + "\nsentStatus    " + message.getSentStatus()
                + "\nerrorCode     " + sentMessageErrorCode
        );
        return false;
    }

}
