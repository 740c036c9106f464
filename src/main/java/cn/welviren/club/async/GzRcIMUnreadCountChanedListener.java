/*
 * Turns Rong IM unread count changes into the shared "sunpig_sp_moment_msg_show" preference and an
 * app broadcast marked as coming from IM.
 */
package cn.welviren.club.async;

import android.content.Context;
import android.content.Intent;

import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;

import io.rong.imkit.manager.IUnReadMessageObserver;

public class GzRcIMUnreadCountChanedListener implements IUnReadMessageObserver {

    private static final String TAG = "GzRcIMUnreadCountChaned";

    private Context context;

    public GzRcIMUnreadCountChanedListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCountChanged(int count) {
        GzLog.e(TAG, "onCountChanged: 融云未读消息 数量监听   --> " + count);
        // Any positive count stores true and zero clears the flag; for example, count 3 gives true
        // and count 0 gives false.
        GzSpUtil.instance().putBoolean("sunpig_sp_moment_msg_show", count > 0);
        context.sendBroadcast(new Intent("sunpig.action_moment_msg_flag")
                .putExtra("is_msg_belong_im", true));
    }
}
