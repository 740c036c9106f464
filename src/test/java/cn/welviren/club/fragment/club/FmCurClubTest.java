package cn.welviren.club.fragment.club;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.welviren.club.R;
import cn.welviren.club.utils.GzSpUtil;
import server.ClubApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: the club tab of a signed-in member shows the member's club and asks for the club's data. */
@RunWith(RobolectricTestRunner.class)
public class FmCurClubTest {
    private ClubApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ClubApiServer.startDefault(0).useAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signedInMemberSeesTheClub() {
        GzSpUtil.instance().putInt("sunpig_sp_user_state", 1);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FmCurClub tab = new FmCurClub();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true); // the tab is selected
        TextView club = tab.getView().findViewById(R.id.layout_fm_clubs_title_tv_clubname);
        waitFor(() -> "示例健身 国贸店".contentEquals(club.getText())
                && server.last("/homepage/getDataNew") != null && server.last("/ldd/home/data") != null);
        assertEquals("S001", server.last("/ldd/home/data").param("storeId"));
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
