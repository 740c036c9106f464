package cn.welviren.club.async;

import static cn.welviren.club.AppTestSupport.await;
import static cn.welviren.club.AppTestSupport.signIn;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;
import io.rong.push.notification.PushMessageReceiver;
import cn.welviren.club.StubServer;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.msg.MsgDetailActivity;
import cn.welviren.club.utils.GzSpUtil;
import server.ClubApiServer;

/** Job 54: a tapped push message, handed over by the JPush stand-in, opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class GzJPushMsgReceiverTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** JPush hands a tapped notification to the app as its broadcast, to the receivers the manifest names. */
    private Intent tap(String extra) {
        // setPackage keeps the broadcast to this app's own receivers.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_NOTIFY_CLICKED)
                .setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        // Runs the receivers and whatever they post before the started activities are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent i, detail = null;
        // Drains the whole queue, so starts left over from this tap cannot leak into the next tap,
        // and keeps the last MsgDetailActivity start; null means the tap opened no message list.
        while ((i = shadowOf(app).getNextStartedActivity()) != null)
            if (i.getComponent() != null && MsgDetailActivity.class.getName().equals(i.getComponent().getClassName())) detail = i;
        return detail;
    }

    /** The running app gets an order message's tap: its message list opens and asks the server for that type. */
    @Test
    public void orderMessageOpensMessageDetailOfItsType() throws Exception {
        ClubApiServer server = StubServer.startForApp();
        signIn(server);
        Robolectric.buildActivity(MainActivity.class).setup();
        // messageType "5" is the value checked below as the msgType query parameter.
        Intent detail = tap("{\"data\":{\"messageType\":\"5\",\"type\":\"1\"}}");
        assertNotNull(detail);
        Robolectric.buildActivity(MsgDetailActivity.class, detail).setup();
        // The list request leaves on the network thread, so the looper is run until it arrives,
        // for up to 10 s.
        await(() -> server.last("/message/listNew") != null);
        assertEquals("5", server.last("/message/listNew").param("msgType"));
    }

    /** A tapped RongCloud chat push (GzNotifyMsgReceiver) asks the server for the sender, then opens the chat with them. */
    @Test
    public void chatPushOpensThePrivateChatWithItsSender() throws Exception {
        ClubApiServer server = StubServer.startForApp();
        // Signs in with only the user state and ID, without clearing the server's recorded
        // requests.
        GzSpUtil.instance().putInt("sunpig_sp_user_state", 1);
        GzSpUtil.instance().putString("sunpig_sp_user_id", "U001");
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_CLICKED).setPackage(app.getPackageName()).putExtra("targetId", "u2"));
        Intent chat = null;
        // Polls for up to about 2 s, 20 ms at a time, because the chat starts only after the
        // /chat/getInfo answer comes back.
        for (int i = 0; i < 100 && chat == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            chat = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("u2", server.last("/chat/getInfo").param("friendId"));
        assertEquals("/conversation/private", chat.getData().getPath());
        assertEquals("u2", chat.getData().getQueryParameter("targetId"));
        // The title is the sender's name, taken from the server's answer for u2.
        assertEquals("阿杰", chat.getData().getQueryParameter("title"));
    }

    @Test
    public void signedOutOrEmptyExtraOpensNothing() {
        GzSpUtil.instance().putInt("sunpig_sp_user_state", 1);
        // Signed in, but the extra carries no data, so no screen may open.
        assertNull(tap("{}"));
        GzSpUtil.instance().putInt("sunpig_sp_user_state", -1);
        // The same message type that opens a list when signed in opens nothing once the state is
        // -1.
        assertNull(tap("{\"data\":{\"messageType\":\"5\"}}"));
    }

    @Test
    public void arrivedMessageRaisesTheFlagTheMainScreenHears() {
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_NOTIFY_ARRIVED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        boolean heard = false;
        // The recorded broadcasts include the arrival broadcast itself, so only the flag action
        // counts.
        for (Intent i : shadowOf(app).getBroadcastIntents())
            heard |= cn.welviren.club.GzConfig.ACTION_MOMENTS_MSG_FLAG.equals(i.getAction());
        assertTrue(heard);
    }
}
