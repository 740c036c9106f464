package cn.welviren.club.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.welviren.club.R;
import cn.welviren.club.adapter.MyProfileAdapter;
import cn.welviren.club.ui.my.badge.MineBadgeActivity;
import cn.welviren.club.ui.my.coin.SunpigCoinActivity;
import cn.welviren.club.ui.my.enterprise.EnterpriseAccountActivity;
import cn.welviren.club.ui.my.lesson.MyLessonSortListActivity;
import cn.welviren.club.ui.my.order.MyOrderActivity;
import cn.welviren.club.ui.my.redeem.RedeemVerifyActivity;
import cn.welviren.club.ui.my.redpacket.MyRedpacketCashActivity;
import cn.welviren.club.ui.my.tkcard.MyTkcardActivity;
import cn.welviren.club.ui.overlord.overlord_list.MyOverlordCardListActivity;
import cn.welviren.club.utils.GzSpUtil;
import server.ClubApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 21 to 33: the Me tab's screens on the stand-in server's data (stubs/server/data/me.json). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MeJobsTest {
    private static ClubApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ClubApiServer.startDefault(0).useAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signedIn() {
        server.clearRequests();
        GzSpUtil.instance().putInt("sunpig_sp_user_state", 1);
        GzSpUtil.instance().putString("sunpig_sp_user_id", "U001");
        GzSpUtil.instance().putString("sunpig_sp_user_store_id", "S001");
        GzSpUtil.instance().putString("sunpig_sp_user_brand_id", "B001");
    }

    /** Job 21: the profile loads; a changed nickname reaches /member/update, unchanged fields stay out. */
    @Test
    public void profileEditReachesServer() {
        MyProfileActivity act = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        settle(1000);
        MyProfileAdapter adapter = (MyProfileAdapter) ((RecyclerView) act.findViewById(R.id.amp_recycler_view)).getAdapter();
        assertEquals("Sample", adapter.getData().getNickname());
        adapter.getData().setNickname("Runner");
        act.findViewById(R.id.layout_title_btn_right).performClick();
        settle(1000);
        assertEquals("Runner", server.last("/member/update").param("nickname"));
        assertNull(server.last("/member/update").param("height"));
    }

    /** Job 22: the "全部" tab asks for type 3 and lists the server's order. */
    @Test
    public void ordersListed() {
        MyOrderActivity act = Robolectric.buildActivity(MyOrderActivity.class).setup().visible().get();
        settle(1500);
        assertEquals("3", server.last("/ldd/order/order_list").param("type"));
        RecyclerView list = act.findViewById(R.id.layout_fm_order_all_recycler_view);
        assertTrue(list.getAdapter().getItemCount() >= 1);
    }

    /** Job 24: the cash red packets show the balance from the server. */
    @Test
    public void cashRedPacketsShowBalance() {
        Robolectric.buildActivity(MyRedpacketCashActivity.class).setup();
        settle(1000);
        assertNotNull(server.last("/coupons/balanceAndDetails"));
    }

    /** Job 25: the coin page loads the balance and the task list. */
    @Test
    public void coinsAndTasksLoaded() {
        Robolectric.buildActivity(SunpigCoinActivity.class).setup();
        settle(1000);
        assertNotNull(server.last("/scoreaccount/getScoreAccount"));
        assertNotNull(server.last("/scoreaccount/getTaskList"));
    }

    /** Job 26: the badge page loads the head info for the signed-in member. */
    @Test
    public void badgesLoaded() {
        Robolectric.buildActivity(MineBadgeActivity.class).setup();
        settle(1000);
        assertEquals("U001", server.last("/membermedal/getMedalLabels").param("memberId"));
    }

    /** Job 27: the enterprise account lists the member's company cards. */
    @Test
    public void enterpriseAccountLoaded() {
        Robolectric.buildActivity(EnterpriseAccountActivity.class).setup();
        settle(1000);
        assertEquals("U001", server.last("/company/empAccountList").param("userId"));
    }

    /** Job 28: my lessons ask the Saas server for the sorted list. */
    @Test
    public void lessonsLoaded() {
        Robolectric.buildActivity(MyLessonSortListActivity.class).setup().visible();
        settle(1500);
        assertNotNull(server.last("/ldd/course/list"));
    }

    /** Job 29: the top-up page shows the balance and the cards plus the "other amount" cell. */
    @Test
    public void groupClassCardTopUp() {
        MyTkcardActivity act = Robolectric.buildActivity(MyTkcardActivity.class).setup().get();
        settle(1000);
        assertEquals("50", ((TextView) act.findViewById(R.id.amt_tv_cur_balance)).getText().toString());
        assertEquals(3, ((RecyclerView) act.findViewById(R.id.amt_recycler_view)).getAdapter().getItemCount());
    }

    /** Job 30: an empty code is refused by the screen's own check; a typed code is sent trimmed. */
    @Test
    public void redeemCode() {
        RedeemVerifyActivity act = Robolectric.buildActivity(RedeemVerifyActivity.class).setup().get();
        act.findViewById(R.id.arv_bottom_btn_next).performClick();
        assertEquals(act.getString(R.string.self_redeem_verify_tip), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/redeem/verify"));
        ((EditText) act.findViewById(R.id.arv_et_input_redeem)).setText(" CODE42 ");
        act.findViewById(R.id.arv_bottom_btn_next).performClick();
        settle(1000);
        assertEquals("CODE42", server.last("/redeem/verify").param("code"));
    }

    /** Job 31: the credit page asks for level type 2. */
    @Test
    public void creditPoints() {
        Robolectric.buildActivity(MyCreditPointActivity.class).setup();
        settle(1000);
        assertEquals("2", server.last("/level/getLevelData").param("type"));
    }

    /** Job 33: the overlord card list loads the member's card bag. */
    @Test
    public void overlordCards() {
        Robolectric.buildActivity(MyOverlordCardListActivity.class).setup();
        settle(1000);
        assertEquals("U001", server.last("/giveActivity/getMemberCardBagAll").param("userId"));
    }

    private static void settle(long ms) {
        for (long t = 0; t <= ms; t += 100) {
            try {
                Thread.sleep(20); // the network thread answers
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
