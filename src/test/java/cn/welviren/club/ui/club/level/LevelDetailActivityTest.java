package cn.welviren.club.ui.club.level;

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

import server.ClubApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 17: the level detail opens on the workout level: the server's level, what is left to the next one, and where the experience came from. */
@RunWith(RobolectricTestRunner.class)
public class LevelDetailActivityTest {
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
    public void workoutLevelFromTheServer() {
        LevelDetailActivity act = Robolectric.buildActivity(LevelDetailActivity.class).setup().get();
        View root = act.getWindow().getDecorView();
        waitFor(() -> shows(root, "距下一健身等级 180 经验") && shows(root, "银牌") && shows(root, "2024-01-01"));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/level/getLevelData") && "1".equals(r.param("type"))));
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
