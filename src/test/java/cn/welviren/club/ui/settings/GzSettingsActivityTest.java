package cn.welviren.club.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.welviren.club.R;
import cn.welviren.club.StubServer;
import cn.welviren.club.utils.GzSpUtil;
import server.ClubApiServer;

/** Job 50: settings -> feedback row -> the written feedback reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class GzSettingsActivityTest {

    @Test
    public void feedbackFromSettingsIsSent() throws Exception {
        ClubApiServer server = StubServer.startForApp();
        java.lang.reflect.Field once = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        once.setAccessible(true);
        once.setBoolean(null, true);
        GzSpUtil.instance().putInt("sunpig_sp_user_state", 1);
        GzSettingsActivity settings = Robolectric.buildActivity(GzSettingsActivity.class).setup().get();
        RecyclerView rows = settings.findViewById(R.id.ags_recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(UserFeedbackActivity.class.getName(), next.getComponent().getClassName());

        UserFeedbackActivity feedback = Robolectric.buildActivity(UserFeedbackActivity.class, next).setup().get();
        ((EditText) feedback.findViewById(R.id.auf_et_title)).setText("淋浴间");
        ((EditText) feedback.findViewById(R.id.auf_et_con)).setText("热水不够");
        feedback.findViewById(R.id.layout_title_btn_right).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (server.last("/feedback") == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("淋浴间", server.last("/feedback").param("title"));
        assertEquals("热水不够", server.last("/feedback").param("content"));
    }
}
