/*
 * Listens for JPush tag and alias results and acts only on alias results. A zero error code stores
 * true under the alias key in GzSpUtil. Code 6002 schedules a second setup attempt 30 seconds
 * later, and any other code is only logged. The retry writes false to that key and then calls
 * setAlias again with the current user id, which JPush answers with a new alias result.
 */
package cn.welviren.club.async;

import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.welviren.club.GzConfig;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;

public class GzTagAliasReceiver extends JPushMessageReceiver {

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        int errCode = jPushMessage.getErrorCode();
        GzLog.e("GzTagAliasReceiver", "onAliasOperatorResult: 别名设置\n" + errCode);

        switch (errCode) {
            case 0:    //成功
                // Only a zero code writes true, so failures leave the stored value as it was.
                GzSpUtil.instance().putBoolean("sunpig_sp_jpush_alias", true);
                break;

            case 6002:
                //30秒后重试
                new Handler().postDelayed(() -> {
                    retryAliasSetup(context);
                }, 30000);
                break;

            default:

                break;
        }
    }

    /**
     * Writes false to the alias key before trying again, then reruns the normal setup path.
     */
    private void retryAliasSetup(Context context) {
        GzSpUtil.instance().putBoolean("sunpig_sp_jpush_alias", false);
        initJpushAlias(context);
    }

    private void initJpushAlias(Context context) {
        // Nothing happens when userState() returns -1. Otherwise push is resumed and, if
        // jpushAliasFlag() is false, the alias is set to the user id with
        // GzConfig.JPUSH_SEQUENCE_FLAG as the sequence.
        if (GzSpUtil.instance().userState() != -1) {
            boolean isSet = GzSpUtil.instance().jpushAliasFlag();
            GzLog.e("GzTagAliasReceiver", "jpushInit: 设置极光推送别名\n" + isSet);
            JPushInterface.resumePush(context);
            if (!isSet) {
                //设置别名
                JPushInterface.setAlias(context
                        , GzConfig.JPUSH_SEQUENCE_FLAG
                        , GzSpUtil.instance().userId());
            }
        }
    }



}
