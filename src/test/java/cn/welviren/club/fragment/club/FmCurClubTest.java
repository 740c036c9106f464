package cn.welviren.club.fragment.club;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.welviren.club.AppTestSupport;
import cn.welviren.club.R;
import cn.welviren.club.ui.club.ClubOnlineDetailActivity;
import cn.welviren.club.ui.home.main.MainActivity;
import server.ClubApiServer;

import static cn.welviren.club.AppTestSupport.find;
import static cn.welviren.club.AppTestSupport.screenRule;
import static cn.welviren.club.AppTestSupport.waitFor;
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
    @Rule
    public final TestRule rule = screenRule(s -> server = s);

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
        waitFor(() -> title.getText().toString().equals("在线会员(2)") && find(root, "金牌") != null);
        assertTrue(find(root, "09:40") != null);
        assertEquals("1", server.last("/ldd/home/store_members").param("page"));
    }

    /** A signed-in member opens the app's main screen and taps the club tab. */
    private MainActivity clubTab() {
        MainActivity main = AppTestSupport.clubTab(server);
        TextView club = main.findViewById(R.id.layout_fm_clubs_title_tv_clubname);
        waitFor(() -> "示例健身 国贸店".contentEquals(club.getText())
                && server.last("/homepage/getDataNew") != null && server.last("/ldd/home/data") != null);
        return main;
    }
}
