package cn.welviren.club.ui.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.welviren.club.StubServer;
import server.ClubApiServer;

/** Job 48: the ranking screen (the club tab's "my ranking" row opens it) asks for the calorie ranking and lists its members. */
@RunWith(RobolectricTestRunner.class)
public class RankingSubActivityKtTest {

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void listsTheCalorieRanking() throws Exception {
        ClubApiServer server = StubServer.startForApp();
        server.clearRequests();
        RankingSubActivityKt act = Robolectric.buildActivity(RankingSubActivityKt.class).setup().get();
        StringBuilder shown = new StringBuilder();
        long end = System.currentTimeMillis() + 10000;
        while (!shown.toString().contains("李雷") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            View root = act.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            shown.setLength(0);
            texts(root, shown);
        }
        assertTrue(shown.toString(), shown.toString().contains("李雷"));
        assertEquals("0", server.last("/ranking/getPageList").param("type"));
    }
}
