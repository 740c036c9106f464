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
import cn.welviren.club.ui.club.ClubOnlineDetailActivity;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.utils.GzSpUtil;
import server.ClubApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 12: a signed-in member taps the club tab on the main screen: it shows the member's club, asks
 * for the club's data, and its "in the club now" row opens the members online, as the server lists them.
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
        // the tabs and the leave button ignore a tap within 800 ms of the last one, across tests too
        java.lang.reflect.Field last = cn.welviren.club.utils.SysUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void clubTabShowsTheClubAndItsMembersOnline() {
        MainActivity main = clubTab();
        assertEquals("S001", server.last("/ldd/home/data").param("storeId"));

        main.findViewById(R.id.layout_fm_club_person_count_root).performClick(); // "in the club now"
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ClubOnlineDetailActivity.class.getName(), next.getComponent().getClassName());
        ClubOnlineDetailActivity act = Robolectric.buildActivity(ClubOnlineDetailActivity.class, next).setup().get();
        TextView title = act.findViewById(R.id.layout_title_tv_title);
        View root = act.getWindow().getDecorView();
        waitFor(() -> title.getText().toString().equals("在线会员(2)") && shows(root, "金牌"));
        assertTrue(shows(root, "09:40"));
        assertEquals("1", server.last("/ldd/home/store_members").param("page"));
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

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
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
