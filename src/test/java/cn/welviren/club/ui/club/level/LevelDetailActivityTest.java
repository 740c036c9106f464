package cn.welviren.club.ui.club.level;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ClubApiServer;

import static cn.welviren.club.AppTestSupport.find;
import static cn.welviren.club.AppTestSupport.serverRule;
import static cn.welviren.club.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

/** Job 17: the level detail opens on the workout level: the server's level, what is left to the next one, and where the experience came from. */
@RunWith(RobolectricTestRunner.class)
public class LevelDetailActivityTest {
    private ClubApiServer server;
    @Rule
    public final TestRule rule = serverRule(s -> server = s);

    @Test
    public void workoutLevelFromTheServer() {
        LevelDetailActivity act = Robolectric.buildActivity(LevelDetailActivity.class).setup().get();
        View root = act.getWindow().getDecorView();
        waitFor(() -> find(root, "距下一健身等级 180 经验") != null && find(root, "银牌") != null && find(root, "2024-01-01") != null);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/level/getLevelData") && "1".equals(r.param("type"))));
    }
}
