/*
 * Reacts to JPush callbacks for alias setup, notification arrival and notification clicks. A
 * click's extra JSON is parsed in parseJson4Extra and routed to parseExtra4Moment or
 * parseExtra4OtherMsg. Each of these starts an activity stack that puts MainActivity underneath
 * when it is not already running. The alias result is saved under "sunpig_sp_jpush_alias", which
 * jpushInit reads to decide whether setAlias is needed again. Alias setup and navigation are
 * skipped when GzSpUtil reports a userState of -1.
 */
package cn.welviren.club.async;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.welviren.club.GzConfig;
import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.bean.notification.GzMomentNotifyMsgBean;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.moments.stars.MomentsStarsListActivity;
import cn.welviren.club.ui.msg.MsgDetailActivity;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GzJPushMsgReceiver extends JPushMessageReceiver {

    private static final String TAG = "GzJPushMsgReceiver";

    /**
     * jpush初始化
     *
     * @param context
     */
    private void jpushInit(Context context) {
        // Returns before resuming push when userState is -1, so no alias is bound in that state.
        if (GzSpUtil.instance().userState() == -1) return;
        boolean flag = GzSpUtil.instance().jpushAliasFlag();
        GzLog.e(TAG, "jpushInit: 设置极光推送别名\n" + flag);
        // Push is resumed on every call, even when the stored flag says the alias is already set;
        // setAlias runs only while that flag is false, and its result comes back in
        // onAliasOperatorResult.
        JPushInterface.resumePush(context);
        if (!flag) {
            JPushInterface.setAlias(context, GzConfig.JPUSH_SEQUENCE_FLAG, GzSpUtil.instance().userId());
        }
    }

    /**
     * 动态相关通知跳转
     * 关注类型跳转到关注列表页面
     */
    private void parseExtra4Moment(Context context, GzMomentNotifyMsgBean notifyBean) throws Exception {
        if (GzSpUtil.instance().userState() == -1) return;

        String messageType = notifyBean.getType();
        // When MainActivity is absent, it goes first in the intent array so the target page opens
        // above it; for example, type "4" with no MainActivity gives [MainActivity,
        // MomentsStarsListActivity].
        boolean mainActFlag = ActsUtils.instance().isActivityExist(MainActivity.class);

        List<Intent> intents = new ArrayList<>();
        if (!mainActFlag) {
            Intent intentMain = new Intent(context, MainActivity.class);
            intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intents.add(intentMain);
        }

        // Types "1", "2" and "3" add no intent of their own, so at most MainActivity is started,
        // and only when it was not running.
        if (messageType.equals("1") || messageType.equals("2") || messageType.equals("3")) {
            //约课 点赞 评论
        } else if (messageType.equals("4")) {
            //关注
            Intent intentStars = new Intent(context, MomentsStarsListActivity.class)
                    .putExtra("moments_stars_list_type", 1);
            // Whichever intent ends up first in the array carries FLAG_ACTIVITY_NEW_TASK, which
            // Android requires when activities are started from a non-Activity context such as
            // this receiver.
            if (mainActFlag)
                intentStars.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intents.add(intentStars);
        }

        Intent[] countIntens = new Intent[intents.size()];
        for (int i = 0; i < intents.size(); i++) {
            countIntens[i] = intents.get(i);
        }
        context.startActivities(countIntens);
    }

    /**
     * 其他push通知
     *
     * @param context
     */
    private void parseExtra4OtherMsg(Context context, String msgType) {
        if (GzSpUtil.instance().userState() == -1) return;

        boolean mainActFlag = ActsUtils.instance().isActivityExist(MainActivity.class);

        List<Intent> intents = new ArrayList<>();
        if (!mainActFlag) {
            Intent intentMain = new Intent(context, MainActivity.class);
            intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intents.add(intentMain);
        }

        // MsgDetailActivity reads "sunpig_msg_type" as an int (-1 = other).
        int msgTypeInt;
        try {
            // The trim lets a padded value such as " 5 " parse to 5.
            msgTypeInt = Integer.parseInt(msgType.trim());
        } catch (NumberFormatException e) {
            msgTypeInt = -1;
        }
        Intent intentMsgDetail = new Intent(context, MsgDetailActivity.class)
                .putExtra("sunpig_msg_type", msgTypeInt);
        if (mainActFlag)
            intentMsgDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intents.add(intentMsgDetail);

        Intent[] countIntents = new Intent[intents.size()];
        for (int i = 0; i < intents.size(); i++) {
            countIntents[i] = intents.get(i);
        }
        context.startActivities(countIntents);
    }

    /**
     * 解析 extra 进行跳转
     *
     * @param extra
     */
    private void parseJson4Extra(Context context, String extra) {
        GzLog.e(TAG, "parseJson4Extra: 点击了消息 " + extra);
        // Empty extras and an empty JSON object "{}" carry no routing data, so nothing is opened.
        if (TextUtils.isEmpty(extra))
            return;
        if (extra.equals("{}"))
            return;
        try {
            Type type1 = new TypeToken<BaseDataRespose<GzMomentNotifyMsgBean>>() {
            }.getType();
            BaseDataRespose<GzMomentNotifyMsgBean> respose = new Gson().fromJson(extra, type1);
            if (respose == null)
                return;
            GzMomentNotifyMsgBean notifyBean = respose.getData();
            if (notifyBean == null)
                return;
            // Routing uses getMessageType, while parseExtra4Moment branches on getType; only
            // messageType "3" reaches the moment handler, and every other value goes to the
            // message detail page.
            String messageType = notifyBean.getMessageType();
            if (messageType.equals("3"))
                parseExtra4Moment(context, notifyBean);
            else
                parseExtra4OtherMsg(context, messageType);
        } catch (Exception e) {
            // Any exception from parsing or from starting activities, including a null
            // messageType, is caught here and only logged.
            GzLog.e(TAG, "parseJson4Extra: 解析push中的json失败\n" + e.getMessage());
        }
    }

    /**
     * 别名设置
     *
     * @param context
     * @param jPushMessage
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        int errCode = jPushMessage.getErrorCode();
        GzLog.e(TAG, "onAliasOperatorResult: 别名设置\n" + errCode);
        switch (errCode) {
            // Code 0 stores true, so later jpushInit calls skip setAlias.
            case 0:
                //成功
                GzSpUtil.instance().putBoolean("sunpig_sp_jpush_alias", true);
                break;
            // On timeout code 6002, a jpushInit retry is posted 30 * 1000 = 30000 ms later on a
            // Handler bound to the current thread's looper. The case has no break, so it also
            // reaches default and stores false, and the retry will therefore call setAlias again.
            case 6002:
                //设置别名超时
                new Handler().postDelayed(() -> jpushInit(context), 30 * 1000);
            default:
                GzSpUtil.instance().putBoolean("sunpig_sp_jpush_alias", false);
        }
    }

    /**
     * 通知点击
     *
     * @param context
     * @param intent
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            GzLog.e(TAG, "onMultiActionClicked: 极光推送  [点击通知]\n" + bundle.toString());
            // EXTRA_EXTRA holds the custom JSON sent with the notification; a null value is
            // dropped by the empty check in parseJson4Extra.
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            parseJson4Extra(context, extra);
        }
    }

    /**
     * 消息到达
     *
     * @param context
     * @param message
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        GzLog.e(TAG, "onNotifyMessageArrived: 极光推送 [消息] 到达\n");
        // Sends the same "sunpig.action_moment_msg_flag" broadcast as the Rong receivers, but
        // without setting the "sunpig_sp_moment_msg_show" preference that they set.
        context.sendBroadcast(new Intent("sunpig.action_moment_msg_flag"));
    }

    /**
     * 极光注册成功
     *
     * @param context
     * @param regId
     */
    @Override
    public void onRegister(Context context, String regId) {
        super.onRegister(context, regId);
        // Registration only logs the ID; alias binding happens separately in jpushInit.
        GzLog.e(TAG, "onRegister: 极光推送 [注册]\n" + regId);
    }

}
