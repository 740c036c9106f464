package cn.welviren.club.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.welviren.club.R;
import cn.welviren.club.adapter.MyProfileAdapter;
import cn.welviren.club.ui.club.ClubBuyNowActivity;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.my.badge.MarathonBadgeWallActivity;
import cn.welviren.club.ui.my.badge.MineBadgeActivity;
import cn.welviren.club.ui.my.card4other.clubs.PayCard4TaSelectClubActivity;
import cn.welviren.club.ui.my.card4other.index.PayCard4TaActivity;
import cn.welviren.club.ui.my.coin.SunpigCoinActivity;
import cn.welviren.club.ui.my.coin.SunpigCoinHistoryActivity;
import cn.welviren.club.ui.my.coin.SunpigCoinTaskActivity;
import cn.welviren.club.ui.my.enterprise.EnterpriseAccountActivity;
import cn.welviren.club.ui.my.lesson.MyLessonSortListActivity;
import cn.welviren.club.ui.my.order.MyOrderActivity;
import cn.welviren.club.ui.my.order.detail.OrderDetailActivity;
import cn.welviren.club.ui.my.order.push.MyPushOrderListActivity;
import cn.welviren.club.ui.my.redeem.RedeemVerifyActivity;
import cn.welviren.club.ui.my.redpacket.MyRedpacketActivity;
import cn.welviren.club.ui.my.redpacket.MyRedpacketCashActivity;
import cn.welviren.club.ui.my.redpacket.MySignRedpacketActivity;
import cn.welviren.club.ui.moments.index.MomentUserHome190509;
import cn.welviren.club.ui.popup.GzPw4RedpacektCashActivity;
import cn.welviren.club.ui.my.tkcard.MyTkcardActivity;
import cn.welviren.club.ui.overlord.give.InviteUserExerciseActivity;
import cn.welviren.club.ui.overlord.overlord_list.MyOverlordCardListActivity;
import cn.welviren.club.ui.share.GzSharePicWithPreviewActivity;
import cn.welviren.club.utils.GzSpUtil;
import server.ClubApiServer;

import static cn.welviren.club.AppTestSupport.findContaining;
import static cn.welviren.club.AppTestSupport.openClickGuards;
import static cn.welviren.club.AppTestSupport.rowOf;
import static cn.welviren.club.AppTestSupport.serverRule;
import static cn.welviren.club.AppTestSupport.settle;
import static cn.welviren.club.AppTestSupport.signIn;
import static cn.welviren.club.AppTestSupport.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 21 to 33: from MainActivity's Me tab to its screens, on the stand-in server's data (stubs/server/data/me.json, s4me.json). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MeJobsTest {
    private static ClubApiServer server;

    @ClassRule
    public static final TestRule SERVER = serverRule(s -> server = s);

    @Before
    public void signedIn() {
        openClickGuards();
        signIn(server);
        GzSpUtil.instance().putString("sunpig_sp_user_brand_id", "B001");
    }

    /** Job 21: the Me tab shows the member; its avatar opens my home page, whose edit button opens the profile; nothing changed, nothing is saved; a changed nickname reaches /member/update, unchanged fields stay out. */
    @Test
    public void profileEditFromMeTab() {
        MainActivity main = tab(R.id.am_btm_btn_self);
        assertEquals("Sample member", ((TextView) main.findViewById(R.id.layout_fm_user_self_2nd_tv_nickname)).getText().toString());
        Activity home = open(main, main.findViewById(R.id.layout_fm_user_self_2nd_avatar), MomentUserHome190509.class);
        MyProfileActivity act = open(home, home.findViewById(R.id.amuh_header_info_btn_edit_profile), MyProfileActivity.class);
        MyProfileAdapter adapter = (MyProfileAdapter) ((RecyclerView) act.findViewById(R.id.amp_recycler_view)).getAdapter();
        assertEquals("Sample", adapter.getData().getNickname());
        act.findViewById(R.id.layout_title_btn_right).performClick();
        assertEquals("修改资料后再来保存哟~", ShadowToast.getTextOfLatestToast()); // unchanged: nothing to save
        adapter.getData().setNickname("Runner");
        openClickGuards();
        act.findViewById(R.id.layout_title_btn_right).performClick();
        settle(act, 1000);
        assertEquals("Runner", server.last("/member/update").param("nickname"));
        assertNull(server.last("/member/update").param("height"));
    }

    /** Job 22: the Me tab's "orders" entry lists the orders of type 3 ("全部"); a tap on one opens its detail; the "pushed orders" entry lists the pushed order, which can be cancelled. */
    @Test
    public void ordersFromMeTab() {
        MainActivity main = tab(R.id.am_btm_btn_self);
        Activity act = open(main, feature(main, 1), MyOrderActivity.class);
        assertEquals("3", server.last("/ldd/order/order_list").param("type"));
        RecyclerView list = act.findViewById(R.id.layout_fm_order_all_recycler_view);
        Intent next = null;
        for (int i = 0; next == null && i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
            next = shadowOf(act).getNextStartedActivity();
        }
        Robolectric.buildActivity(OrderDetailActivity.class, next).setup().visible();
        settle(act, 1500);
        assertEquals("v1", server.last("/ldd/order/detail").param("voucherId"));
        // the pushed-orders entry carries the pending mark (one pushed order) and lists the order
        assertEquals(View.VISIBLE, feature(main, 3).findViewById(R.id.item_fm_user_self_features_flag).getVisibility());
        Activity pushed = open(main, feature(main, 3), MyPushOrderListActivity.class);
        assertNotNull(findContaining(pushed, "Private lesson"));
        // cancelling it, once confirmed, sends the pushed order's id
        pushed.findViewById(R.id.item_my_order_list_btn_0).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_nor_btn_right).performClick();
        settle(pushed, 1000);
        assertEquals("p1", server.last("/coupons/cancelPushorder").param("orderId"));
    }

    /** Job 22: an order refreshed to a status that is neither paid nor unpaid shows no status or amount left from the row's last order. */
    @Test
    public void refreshedOrderOfOtherStatusKeepsNoOldText() throws Exception {
        MainActivity main = tab(R.id.am_btm_btn_self);
        Activity act = open(main, feature(main, 1), MyOrderActivity.class);
        server.answer("/ldd/order/order_list", "{\"errorCode\":0,\"list\":[{\"voucherId\":\"v1\",\"type\":1,\"orderStatus\":2,\"receivable\":1999.0}]}");
        try {
            RecyclerView list = act.findViewById(R.id.layout_fm_order_all_recycler_view);
            ((cn.welviren.club.widget.x_rv.XRecyclerView) list).refresh();
            settle(act, 1500);
            assertEquals("", ((TextView) list.findViewById(R.id.block_order_detail_tv_type)).getText().toString());
            assertEquals("", ((TextView) list.findViewById(R.id.item_fm_order_tv_pay_price)).getText().toString());
        } finally {
            server.load(new File(System.getProperty("stub.server.data", "stubs/server")));
        }
    }

    /** Job 23 (opened directly: only the older Me tab's FmSelfAdapter, which nothing creates, starts it): the "未使用" tab asks for type 1 and lists the coupon; the store page sends the coupon id. */
    @Test
    public void coupons() {
        MyCouponActivity act = Robolectric.buildActivity(MyCouponActivity.class).setup().visible().get();
        settle(1500);
        assertEquals("1", server.last("/member/coupon").param("type"));
        RecyclerView list = act.findViewById(R.id.mclub_base_refresh);
        assertEquals("Sample coupon", ((TextView) list.findViewById(R.id.item_fm_use_coupon_tv_name)).getText().toString().split("\n")[0]);
        Robolectric.buildActivity(MyCouponDetailActivity.class, new Intent(act, MyCouponDetailActivity.class)
                .putExtra("sunpig_coupon_id", "c1")).setup().visible();
        settle(1500);
        assertEquals("c1", server.last("/member/couponForStore").param("couponId"));
    }

    /** Job 24: the Me tab's red-packet button lists the coupon red packets; its lucky red-packet button shows the balance left. */
    @Test
    public void redPacketsFromMeTab() {
        MainActivity main = tab(R.id.am_btm_btn_self);
        Activity coupons = open(main, main.findViewById(R.id.layout_fm_user_self_2nd_btn_coupon), MyRedpacketActivity.class);
        assertNotNull(server.last("/coupons/couponsList"));
        assertNotNull(findContaining(coupons, "10 off a card"));
        Activity lucky = open(main, main.findViewById(R.id.layout_fm_user_self_2nd_btn_cash_redpacket), MySignRedpacketActivity.class);
        assertEquals("¥12.50", ((TextView) lucky.findViewById(R.id.amsr_header_tv_remaind)).getText().toString());
    }

    /** Job 24: a just-registered member's main screen pops the sign-up cash red packet; "check" opens the cash red packets with the balance. */
    @Test
    public void signUpCashPopupOpensCashRedPackets() {
        GzSpUtil.instance().setIsRegister(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        settle(main, 500);
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !GzPw4RedpacektCashActivity.class.getName().equals(next.getComponent().getClassName()))
            next = shadowOf(main).getNextStartedActivity();
        Activity popup = Robolectric.buildActivity(GzPw4RedpacektCashActivity.class, next).setup().visible().get();
        Activity act = open(popup, popup.findViewById(R.id.tv_coupons_check), MyRedpacketCashActivity.class);
        assertNotNull(server.last("/coupons/balanceAndDetails"));
        assertNotNull(findContaining(act, "25.5"));
    }

    /** Job 24: an error answer for the cash red packets, which holds no balance, shows the server's message. */
    @Test
    public void cashRedPacketsTakeAnErrorAnswer() throws Exception {
        server.answer("/coupons/balanceAndDetails", "{\"status\":1,\"msg\":\"busy\"}");
        try {
            settle(Robolectric.buildActivity(MyRedpacketCashActivity.class).setup().visible().get(), 1500);
            assertEquals("busy", ShadowToast.getTextOfLatestToast());
        } finally {
            server.load(new File(System.getProperty("stub.server.data", "stubs/server")));
        }
    }

    /** Job 25: the Me tab's coin button opens the coin page, which shows the balance and the tasks; it leads on to all tasks and the history. */
    @Test
    public void coinsFromMeTab() {
        MainActivity main = tab(R.id.am_btm_btn_self);
        Activity act = open(main, main.findViewById(R.id.layout_fm_user_self_2nd_btn_credit_point), SunpigCoinActivity.class);
        assertTrue(((TextView) act.findViewById(R.id.asc_title_tv_detail)).getText().toString().startsWith("120\n"));
        assertEquals("Sign in daily", ((TextView) act.findViewById(R.id.item_sunpig_coin_tasks_tv_name)).getText().toString());
        Activity tasks = open(act, act.findViewById(R.id.asc_btn_task_more), SunpigCoinTaskActivity.class);
        assertNotNull(findContaining(tasks, "Take a group class"));
        // the balance's "圈币明细" link opens the history
        TextView detail = act.findViewById(R.id.asc_title_tv_detail);
        ((android.text.Spanned) detail.getText()).getSpans(0, detail.length(), android.text.style.ClickableSpan.class)[0].onClick(detail);
        Robolectric.buildActivity(SunpigCoinHistoryActivity.class, shadowOf(act).getNextStartedActivity()).setup().visible();
        settle(act, 1000);
        assertNotNull(server.last("/scoreaccount/getScoreDetailList"));
    }

    /** Job 26: the Me tab's badge button opens my badges, loaded for the signed-in member; "勋章墙" opens the badge wall. */
    @Test
    public void badgesFromMeTab() {
        MainActivity main = tab(R.id.am_btm_btn_self);
        Activity act = open(main, main.findViewById(R.id.layout_fm_user_self_2nd_btn_all_badge), MineBadgeActivity.class);
        assertEquals("U001", server.last("/membermedal/getMedalLabels").param("memberId"));
        open(act, act.findViewById(R.id.layout_title_btn_right), MarathonBadgeWallActivity.class);
        assertEquals("U001", server.last("/membermedal/getMemberToMedalAllNew").param("memberId"));
    }

    /** Job 26: a badge's card that the system builds anew (a rotation) still shows that badge. */
    @Test
    public void badgeCardKeepsItsBadgeWhenRecreated() {
        assertNotNull(findContaining(recreatedBadgeCard("t1", "第一节课"), "第一节课"));
    }

    /** Job 26: so does the card of a marathon badge. */
    @Test
    public void marathonCardKeepsItsBadgeWhenRecreated() {
        assertNotNull(findContaining(recreatedBadgeCard("F857B161971611E99FE4000C29E31D626054", "半程马拉松"), "半程马拉松"));
    }

    /** Job 27: for an enterprise member the Me tab's enterprise mark opens the account, which shows the company and its cards. */
    @Test
    public void enterpriseAccountFromMeTab() {
        server.answer("/member/myDetailsNew", "{\"status\":0,\"msg\":\"\",\"name\":\"Sample member\",\"scorecurrency\":\"120\",\"couponsNum\":\"2\",\"fundPrice\":\"0\",\"enterprise\":1,\"isRegister\":1}");
        MainActivity main = tab(R.id.am_btm_btn_self);
        Activity act = open(main, main.findViewById(R.id.layout_fm_user_self_2nd_btn_enterprise), EnterpriseAccountActivity.class);
        assertEquals("U001", server.last("/company/empAccountList").param("userId"));
        assertTrue(((TextView) act.findViewById(R.id.header_enterprise_account_info)).getText().toString().contains("Sample company"));
        assertEquals("企业会籍·次卡", ((TextView) act.findViewById(R.id.item_enterprise_account_list_tv_name)).getText().toString());
    }

    /** Job 28: the Me tab's "to rate" button opens my lessons on that tab; rating the ended lesson sends its id and stars. */
    @Test
    public void rateLessonFromMeTab() {
        MainActivity main = tab(R.id.am_btm_btn_self);
        Activity act = open(main, main.findViewById(R.id.layout_fm_user_self_2nd_btn_unreview), MyLessonSortListActivity.class);
        assertEquals("2", server.last("/ldd/course/list").param("type"));
        findContaining(act.findViewById(R.id.aouc_couponViewPager), "评价").performClick(); // the row's button, not the "待评价" tab
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.RatingBar) dialog.findViewById(R.id.layout_dialog_rating_lesson_rating_bar)).setRating(4f);
        dialog.findViewById(R.id.layout_dialog_rating_lesson_btn_confirm).performClick();
        settle(act, 1000);
        assertEquals("l1", server.last("/ldd/course/evaluate").param("epxendId"));
        assertEquals("4", server.last("/ldd/course/evaluate").param("level"));
    }

    /** Job 29 (opened directly: only FmSelfAdapter starts it): the top-up page shows the balance and the cards plus the "other amount" cell. */
    @Test
    public void groupClassCardTopUp() {
        MyTkcardActivity act = Robolectric.buildActivity(MyTkcardActivity.class).setup().get();
        settle(1000);
        assertEquals("50", ((TextView) act.findViewById(R.id.amt_tv_cur_balance)).getText().toString());
        assertEquals(3, ((RecyclerView) act.findViewById(R.id.amt_recycler_view)).getAdapter().getItemCount());
    }

    /** Job 30 (opened directly: only FmSelfAdapter starts it): an empty code is refused by the screen's own check; a typed code is sent trimmed. */
    @Test
    public void redeemCode() {
        RedeemVerifyActivity act = Robolectric.buildActivity(RedeemVerifyActivity.class).setup().get();
        act.findViewById(R.id.arv_bottom_btn_next).performClick();
        settle(0); // ButterKnife takes the next click on a later looper turn
        assertEquals(act.getString(R.string.self_redeem_verify_tip), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/redeem/verify"));
        ((EditText) act.findViewById(R.id.arv_et_input_redeem)).setText(" CODE42 ");
        act.findViewById(R.id.arv_bottom_btn_next).performClick();
        settle(1000);
        assertEquals("CODE42", server.last("/redeem/verify").param("redeem"));
    }

    /** Job 30: after a code redeemed at the second of two stores, a code with one store is redeemed at that store. */
    @Test
    public void secondCodeWithFewerStores() {
        server.answer("/redeem/verify?redeem=CODE44", "{\"status\":0,\"msg\":\"\",\"list\":[{\"storeid\":\"s1\",\"storename\":\"A\"},{\"storeid\":\"s2\",\"storename\":\"B\"}]}");
        RedeemVerifyActivity act = Robolectric.buildActivity(RedeemVerifyActivity.class).setup().get();
        PopupWindow stores = redeem(act, "CODE44");
        ((ListView) stores.getContentView().findViewById(R.id.layout_pw_redeem_list_view)).performItemClick(null, 1, 1);
        stores.getContentView().findViewById(R.id.layout_pw_redeem_title_btn_ok).performClick();
        settle(act, 1000);
        assertEquals("s2", server.last("/redeem/sureStore").param("storeId"));
        redeem(act, "CODE43").getContentView().findViewById(R.id.layout_pw_redeem_title_btn_ok).performClick();
        settle(act, 1000);
        assertEquals("s1", server.last("/redeem/sureStore").param("storeId"));
    }

    /** Types a code, sends it and returns the store list that the answer shows. */
    private static PopupWindow redeem(RedeemVerifyActivity act, String code) {
        ((EditText) act.findViewById(R.id.arv_et_input_redeem)).setText(code);
        openClickGuards();
        act.findViewById(R.id.arv_bottom_btn_next).performClick();
        settle(act, 1000);
        return shadowOf(act.getApplication()).getLatestPopupWindow();
    }

    /** Job 31 (opened directly: only FmSelfAdapter starts it): the credit page asks for level type 2. */
    @Test
    public void creditPoints() {
        Robolectric.buildActivity(MyCreditPointActivity.class).setup();
        settle(1000);
        assertEquals("2", server.last("/level/getLevelData").param("type"));
    }

    /** Job 32 (opened directly: FmSelfAdapter, or the home menu's entry 3, which the menu list never holds): an empty phone is refused; a checked phone without a club opens the club list, which lists the nearby clubs; a picked club's card is ordered for that phone. */
    @Test
    public void payCardForOther() {
        GzSpUtil.instance().putString("sunpig_sp_user_longitude", "121.47");
        GzSpUtil.instance().putString("sunpig_sp_user_latitude", "31.23");
        PayCard4TaActivity act = Robolectric.buildActivity(PayCard4TaActivity.class).setup().get();
        act.findViewById(R.id.apc4t_btn_next_step).performClick();
        settle(0); // ButterKnife takes the next click on a later looper turn
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/store/selectmemberdetail"));
        ((EditText) act.findViewById(R.id.apc4t_et_phone)).setText("13900000000");
        act.findViewById(R.id.apc4t_btn_next_step).performClick();
        settle(1000);
        assertEquals("13900000000", server.last("/store/selectmemberdetail").param("mobile"));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals("13900000000", next.getStringExtra("paycard_target_phone"));
        Activity clubs = Robolectric.buildActivity(PayCard4TaSelectClubActivity.class, next).setup().visible().get();
        settle(1500);
        assertEquals("附近", server.last("/store/departmentByName").param("city"));
        assertEquals("Sample store", ((TextView) clubs.findViewById(R.id.item_search_tv_club_name)).getText().toString());
        // the picked club lists its cards; a card goes on to the order for that phone
        Activity cards = open(clubs, rowOf(clubs.findViewById(R.id.item_search_tv_club_name)), ClubBuyNowActivity.class);
        assertEquals("s1", server.last("/buyList/getPageList").param("storeId"));
        rowOf(findContaining(cards, "年卡")).performClick();
        assertEquals("13900000000", shadowOf(cards).getNextStartedActivity().getStringExtra("sunpig_order_paycard_one_phone"));
    }

    /** Job 33: the Me tab's overlord-card entry asks for the card bag; with several cards (cardStatus 2) the card list shows them; a card is given to a friend. */
    @Test
    public void overlordCardsFromMeTab() {
        MainActivity main = tab(R.id.am_btm_btn_self);
        Activity act = open(main, feature(main, 2), MyOverlordCardListActivity.class);
        assertEquals("U001", server.last("/giveActivity/getMemberCardBagAll").param("userId"));
        assertEquals("Overlord card", ((TextView) act.findViewById(R.id.item_tv_my_overlord_card_name)).getText().toString());
        // giving the card to a friend sends the friend's phone with the card's bag
        Activity give = open(act, act.findViewById(R.id.item_tv_my_overlord_card_give_friend), InviteUserExerciseActivity.class);
        ((EditText) give.findViewById(R.id.aiue_invite_user_et_phone_num)).setText("13900000000");
        give.findViewById(R.id.aiue_invite_user_btn_confirm).performClick();
        settle(give, 1000);
        assertEquals("13900000000", server.last("/giveActivity/giveMemberCard").param("mobile"));
        assertEquals("b1", server.last("/giveActivity/giveMemberCard").param("bagId"));
        // the card's share picture is drawn and offered
        assertEquals(GzSharePicWithPreviewActivity.class.getName(), shadowOf(give).getNextStartedActivity().getComponent().getClassName());
    }

    /** The Me tab's feature entry at a position (0 mall, 1 orders, 2 overlord card, 3 pushed orders, 4 settings). */
    private static View feature(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.layout_fm_user_self_2nd_features_list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens my badges with one badge of this group, taps it, builds the screen anew and hands back the card that shows then. */
    private static View recreatedBadgeCard(String typeId, String name) {
        server.answer("/membermedal/getMemberToMedalAllNew", "{\"status\":0,\"msg\":\"\",\"data\":[{\"typeName\":\"运动\",\"typeId\":\"" + typeId
                + "\",\"list\":[{\"medalId\":\"m1\",\"medalname\":\"" + name + "\",\"status\":\"1\",\"datetime\":\"2026-11-02\"}]}]}");
        ActivityController<MineBadgeActivity> badges = Robolectric.buildActivity(MineBadgeActivity.class).setup().visible();
        settle(badges.get(), 1500);
        rowOf(findContaining(badges.get(), name)).performClick();
        settle(badges.get(), 500);
        badges.recreate();
        settle(badges.get(), 1500);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps a view and starts the screen of the given class that it asks for. */
    private static <T extends Activity> T open(Activity from, View v, Class<T> cls) {
        v.performClick();
        settle(from, 1000);
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && !cls.getName().equals(next.getComponent().getClassName()))
            next = shadowOf(from).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", next);
        T act = Robolectric.buildActivity(cls, next).setup().visible().get();
        settle(act, 1500);
        return act;
    }

    /** Job 21: a short pull on the Me tab springs back; a tap on the page as it starts to spring back lets it finish, the page back in place. */
    @Test
    public void tapWhilePullSpringsBackLetsThePageSettle() {
        MainActivity main = tab(R.id.am_btm_btn_self);
        ViewGroup refresh = main.findViewById(R.id.layout_fm_user_self_2nd_refresh_layout);
        View page = refresh.getChildAt(refresh.getChildCount() - 1); // the page, after the header the layout adds
        touch(refresh, MotionEvent.ACTION_DOWN, 300);
        touch(refresh, MotionEvent.ACTION_MOVE, 320);
        touch(refresh, MotionEvent.ACTION_MOVE, 360);
        touch(refresh, MotionEvent.ACTION_UP, 360);
        touch(refresh, MotionEvent.ACTION_DOWN, 300);
        touch(refresh, MotionEvent.ACTION_UP, 300);
        settle(main, 1000);
        assertEquals(0, page.getTop());
    }

    private static void touch(View v, int action, float y) {
        MotionEvent ev = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 360, y, 0);
        v.dispatchTouchEvent(ev);
        ev.recycle();
    }
}
