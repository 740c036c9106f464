package cn.welviren.club.fragment.club;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.welviren.club.R;
import cn.welviren.club.fragment.club.reserve.FmClubReserveTk;
import cn.welviren.club.ui.home.club_detail.ClubLeaveActivity;
import cn.welviren.club.ui.home.buy.HomeBuyMoreActivity;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.product.huiji.MemberShipCardDeatil;
import cn.welviren.club.utils.GzSpUtil;
import server.ClubApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 12: a signed-in member taps the club tab on the main screen: it shows the member's club, asks
 * for the club's data, and its group-class button opens the booking screen (job 13).
 */
@RunWith(RobolectricTestRunner.class)
public class FmCurClubTest {
    private ClubApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ClubApiServer.startDefault(0).useAsProxy();
        java.lang.reflect.Field once = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        once.setAccessible(true);
        once.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void clubTabShowsTheClubAndOpensBooking() {
        MainActivity main = clubTab();
        assertEquals("S001", server.last("/ldd/home/data").param("storeId"));

        main.findViewById(R.id.layout_fm_club_header_btn_reserve_Tk).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FmClubReserveTk.class.getName(), next.getComponent().getClassName());
    }

    /** Job 16 from the club tab: a card with leave days left opens the leave page. */
    @Test
    public void leaveWithDaysLeftOpensTheLeavePage() throws Exception {
        MainActivity main = clubTab();
        Thread.sleep(800); // the leave button ignores a tap within 800 ms of the tab's
        main.findViewById(R.id.layout_fm_club_header_btn_leave_now).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("C001", server.last("/ldd/card/my_list").param("clubId"));
        assertEquals(ClubLeaveActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 18 from the club tab: "buy now" lists the store's cards; a card shows its detail from the server. */
    @Test
    public void buyNowListsTheCards() throws Exception {
        MainActivity main = clubTab();
        main.findViewById(R.id.layout_fm_club_header_btn_buy_now).performClick();
        Intent buy = shadowOf(main).getNextStartedActivity();
        HomeBuyMoreActivity list = Robolectric.buildActivity(HomeBuyMoreActivity.class, buy).setup().get();
        waitFor(() -> find(list.getWindow().getDecorView(), "国贸店年卡") != null);
        assertEquals("card", server.last("/ldd/product/list").param("productType"));
        find(list.getWindow().getDecorView(), "国贸店年卡").performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MemberShipCardDeatil.class.getName(), detail.getComponent().getClassName());
        MemberShipCardDeatil card = Robolectric.buildActivity(MemberShipCardDeatil.class, detail).setup().get();
        TextView name = card.findViewById(R.id.tv_member_ship_card_detail_head_name);
        waitFor(() -> "国贸店年卡".contentEquals(name.getText()));
        assertEquals("S001", server.last("/ldd/product/detail/card/MC001").param("storeId"));
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (View) v.getParent();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A signed-in member opens the app's main screen and taps the club tab. */
    private MainActivity clubTab() {
        GzSpUtil.instance().putBoolean("sunpig.sp_privacy_agreement_update_201912", true);
        GzSpUtil.instance().putInt("sunpig_sp_user_state", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_btm_btn_jianshen_club).performClick();
        TextView club = main.findViewById(R.id.layout_fm_clubs_title_tv_clubname);
        waitFor(() -> "示例健身 国贸店".contentEquals(club.getText())
                && server.last("/homepage/getDataNew") != null && server.last("/ldd/home/data") != null);
        return main;
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
