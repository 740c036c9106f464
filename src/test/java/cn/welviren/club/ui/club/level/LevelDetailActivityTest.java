package cn.welviren.club.ui.club.level;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.welviren.club.R;
import cn.welviren.club.ui.club.diary.MyDiaryActivity;
import cn.welviren.club.widget.PicsGridView;
import server.ClubApiServer;

import static cn.welviren.club.AppTestSupport.find;
import static cn.welviren.club.AppTestSupport.serverRule;
import static cn.welviren.club.AppTestSupport.settle;
import static cn.welviren.club.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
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

    /** Job 17 (opened directly: nothing starts it): the training diary's rows bound again (the list redrawn) show their own one, two or three pictures, not those of before as well. */
    @Test
    public void diaryRowsBoundAgainShowTheirOwnPictures() {
        MyDiaryActivity act = Robolectric.buildActivity(MyDiaryActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.amd_recycler_view);
        settle(act, 200);
        list.getAdapter().notifyDataSetChanged();
        settle(act, 200);
        for (int p = 0; p < 3; p++) {
            PicsGridView grid = list.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.item_my_diary_recycler_view_root);
            assertEquals(p == 0 ? 1 : p == 1 ? 2 : 3, grid.getChildCount());
        }
    }
}
