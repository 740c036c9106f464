/*
 * Handles Rong IM push notifications. On arrival it sets the message indicator preference and
 * broadcasts it. On a click it fetches the target user's profile and then opens a private chat
 * with that user.
 */
package cn.welviren.club.async;

import android.content.Context;
import android.content.Intent;

import cn.welviren.club.bean.MainUserInfoBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzChatHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;

import com.lzy.okgo.model.Response;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 消息通知栏消息监听
 */
public class GzNotifyMsgReceiver extends PushMessageReceiver {

    private static final String TAG = "GzNotifyMsgReceiver";

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {

        GzLog.e(TAG, "onNotificationMessageArrived: [融云IM推送] 到达"
                + "\ntargetId   = " + pushNotificationMessage.getTargetId()
                + "\ntargetName = " + pushNotificationMessage.getTargetUserName()
                + "\nsenderName = " + pushNotificationMessage.getSenderName()
                + "\nsenderId   = " + pushNotificationMessage.getSenderId()
                + "\nsenderHead = " + pushNotificationMessage.getSenderPortrait()
                + "\npush.data  = " + pushNotificationMessage.getPushData());

        // Sets the same preference that GzRcIMUnreadCountChanedListener derives from the unread
        // count, then sends the same broadcast action that the other receivers use.
        GzSpUtil.instance().putBoolean("sunpig_sp_moment_msg_show", true);
        context.sendBroadcast(new Intent("sunpig.action_moment_msg_flag"));

        // This value goes back to the Rong push SDK; arrival returns false, while
        // onNotificationMessageClicked returns true.
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        String targetId = pushNotificationMessage.getTargetId();
        GzLog.e(TAG, "onNotificationMessageClicked: [融云IM推送] 点击"
                + "\ntargetId    -> " + targetId
                + "\nuserName    -> " + pushNotificationMessage.getTargetUserName());

        GzChatHelper chatHelper = GzChatHelper.instance(context);
        // The chat opens asynchronously, only once cacheUserBasicInfo's callback succeeds; the
        // outer method has already returned by then.
        chatHelper.cacheUserBasicInfo(targetId, new GzStringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                // isDataAvailable comes from GzStringCallback; when it is false, the response is
                // ignored and no chat opens.
                if (!isDataAvailable())
                    return;

                try {
                    // The display name passed to openPrivateChat is chosen by
                    // GzCharTool.parseRemarkOrNickname from the nickname and the remark name.
                    MainUserInfoBean infoBean = new com.google.gson.Gson()
                            .fromJson(response.body(), MainUserInfoBean.class);
                    chatHelper.openPrivateChat(
                            infoBean.getHeadUrl(),
                            targetId,
                            GzCharTool.parseRemarkOrNickname(
                                    infoBean.getNickName(),
                                    infoBean.getRemarkName()));
                } catch (Exception e) {
                    // Any parse or open failure, including a null bean, ends in a toast instead of
                    // a crash.
                    GzToastTool.instance(context).show("打开私聊界面异常");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed profile request shows a toast and opens no chat.
                GzToastTool.instance(context).show("用户信息获取失败");
            }
        });

        // Returns true at once, whether or not the later profile fetch succeeds.
        return true;
    }
}
