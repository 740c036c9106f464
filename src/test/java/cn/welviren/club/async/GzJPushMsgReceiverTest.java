package cn.welviren.club.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.welviren.club.ui.msg.MsgDetailActivity;
import cn.welviren.club.utils.GzSpUtil;

/** Job 54: a tapped push message, handed over by the JPush stand-in, opens the screen it names. */
@RunWith(RobolectricTestRunner.class)

public class GzJPushMsgReceiverTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private Intent tap(String extra) {
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_NOTIFY_CLICKED)
                .setClass(app, GzJPushMsgReceiver.class)
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        shadowOf(Looper.getMainLooper()).idle();
        Intent i, detail = null;
        while ((i = shadowOf(app).getNextStartedActivity()) != null)
            if (i.getComponent() != null && MsgDetailActivity.class.getName().equals(i.getComponent().getClassName())) detail = i;
        return detail;
    }

    @Test
    public void orderMessageOpensMessageDetailOfItsType() {
        GzSpUtil.instance().putInt("sunpig_sp_user_state", 1);
        Intent detail = tap("{\"data\":{\"messageType\":\"5\",\"type\":\"1\"}}");
        assertNotNull(detail);
        assertEquals(5, detail.getIntExtra("sunpig_msg_type", -1));
    }

    @Test
    public void signedOutOrEmptyExtraOpensNothing() {
        GzSpUtil.instance().putInt("sunpig_sp_user_state", 1);
        assertNull(tap("{}"));
        GzSpUtil.instance().putInt("sunpig_sp_user_state", -1);
        assertNull(tap("{\"data\":{\"messageType\":\"5\"}}"));
    }

    @Test
    public void arrivedMessageRaisesTheFlagTheMainScreenHears() {
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_NOTIFY_ARRIVED).setClass(app, GzJPushMsgReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        boolean heard = false;
        for (Intent i : shadowOf(app).getBroadcastIntents())
            heard |= cn.welviren.club.GzConfig.ACTION_MOMENTS_MSG_FLAG.equals(i.getAction());
        assertTrue(heard);
    }
}
