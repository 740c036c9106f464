package cn.welviren.club.ui.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.StubServer;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.utils.GzOkgo;

/** Job 51: with debug on, the request log lists what GzOkgo sent to the (stand-in) server, with its answer code. */
@RunWith(RobolectricTestRunner.class)
public class GzLogcatListActivityTest {

    @Test
    public void listsTheRequestTheAppSent() throws Exception {
        StubServer.startForApp();
        // what the debug code in RedeemVerifyActivity turns on
        GzConfig.instance().DEBUG = true;
        GzConfig.instance().logsList.clear();
        try {
            GzOkgo.instance().tips("[排行] 列表").params("page", 1)
                    .post(GzConfig.instance().CLUB_RANKING_SUB_LIST, new GzStringCallback() { });
            long end = System.currentTimeMillis() + 10000;
            while (GzConfig.instance().logsList.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            GzLogcatListActivity act = Robolectric.buildActivity(GzLogcatListActivity.class).setup().get();
            RecyclerView rv = act.findViewById(R.id.agll_recycler_view);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            View row = rv.getChildAt(0);
            String left = ((TextView) row.findViewById(R.id.item_sunpig_logcat_list_tv_left)).getText().toString();
            assertTrue(left, left.contains("/ranking/getPageList"));
            assertEquals("200", ((TextView) row.findViewById(R.id.item_sunpig_logcat_list_tv_right)).getText().toString());
        } finally {
            GzConfig.instance().DEBUG = false;
        }
    }
}
