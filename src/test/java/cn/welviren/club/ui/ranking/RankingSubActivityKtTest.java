/*
 * Walks from the main screen's club tab to the ranking screen for a signed-in user, with a stub
 * server answering. Two helpers support the walk: texts flattens every TextView's text in a view
 * tree into one string, and waitFor polls a condition while running the main looper and forcing a
 * layout pass, so RecyclerView rows get created. The test clicks the first ranking row, takes the
 * intent Robolectric recorded instead of launching, builds the ranking activity from it by hand,
 * and waits until a member's name appears. Only then is the ranking request checked.
 */
package cn.welviren.club.ui.ranking;

import static cn.welviren.club.AppTestSupport.openClickGuards;
import static cn.welviren.club.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.welviren.club.R;
import cn.welviren.club.StubServer;
import cn.welviren.club.ui.home.main.MainActivity;
import server.ClubApiServer;

/** Job 48: club tab -> "my ranking" header row -> the ranking screen asks for the calorie ranking and lists its members. */
@RunWith(RobolectricTestRunner.class)
public class RankingSubActivityKtTest {

    /**
     * Walks the tree depth first and puts '|' after each text, so one contains check searches the
     * whole screen. For example, a layout holding the labels "a" and "b" gives "a|b|".
     */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /**
     * Runs at most 150 rounds of 20 ms real sleep plus 50 ms of looper time: about 3 s of wall
     * time and 7.5 s of looper time before the final assert fails with "timed out".
     */
    private static void waitFor(View root, BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            try {
                // The real sleep gives threads outside the paused main looper, such as HTTP calls,
                // time to finish.
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // A fixed 1080 by 1920 measure and layout pass. Without it, a RecyclerView in a test
            // window may not create its row views, and getChildCount would stay 0.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void clubTabRankingRowListsTheCalorieRanking() throws Exception {
        ClubApiServer server = StubServer.startForApp();
        openClickGuards();
        signIn(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_btm_btn_jianshen_club).performClick();
        View mainRoot = main.getWindow().getDecorView();
        waitFor(mainRoot, () -> {
            RecyclerView rows = main.findViewById(R.id.layout_fm_club_my_ranking);
            return rows != null && rows.getChildCount() > 0;
        });
        ((RecyclerView) main.findViewById(R.id.layout_fm_club_my_ranking)).getChildAt(0).performClick();
        // Robolectric records started activities rather than launching them, so the next screen is
        // built from this intent by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RankingSubActivityKt.class.getName(), next.getComponent().getClassName());

        RankingSubActivityKt act = Robolectric.buildActivity(RankingSubActivityKt.class, next).setup().get();
        View root = act.getWindow().getDecorView();
        waitFor(root, () -> texts(root).contains("李雷"));
        // Checked after the names render, so the recorded request is the one whose reply filled
        // the list.
        assertEquals("0", server.last("/ranking/getPageList").param("type"));
    }
}
