/*
 * Robolectric test of the debug request log. With the stored debug flag on and the log list
 * emptied, it opens the main screen and waits until the home index request has been logged. It
 * then long-presses the Me tab and taps the last row of the host dialog. It follows the started
 * intents into the log list and then into one entry's detail. The finally block turns debug off
 * both in GzConfig and in stored settings, because GzConfig is static and outlives this test.
 */
package cn.welviren.club.ui.log;

import static cn.welviren.club.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.StubServer;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.utils.GzSpUtil;

/**
 * Job 51: in debug mode a long press on the Me tab opens the host selector; its "日志" row opens the
 * request log, which lists what GzOkgo sent to the (stand-in) server with its answer code.
 */
@RunWith(RobolectricTestRunner.class)
public class GzLogcatListActivityTest {

    /**
     * Gives the view an exact 1080×1920 size and lays it out, so a RecyclerView binds and attaches
     * its rows; without a layout pass, getChildCount may stay at 0.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void hostSelectorLogRowListsTheRequestsTheAppSent() throws Exception {
        signIn(StubServer.startForApp());
        // the stored debug flag (RedeemVerifyActivity's debug code), as GzConfig reads it at the app's start
        GzSpUtil.instance().putBoolean("sunpig.debug_enable", true);
        // Only the preference is read at start, so DEBUG is copied from it by hand here for the
        // already running config.
        GzConfig.instance().DEBUG = GzSpUtil.instance().debug();
        // Emptying the log means every row checked below comes from requests made in this test.
        GzConfig.instance().logsList.clear();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Polls up to 150 rounds of 20 ms real sleep plus 50 ms of looper time until a logged
            // path ends with /ldd/home/index. String.valueOf turns a null path into the text
            // "null" instead of throwing.
            for (int i = 0; i < 150 && GzConfig.instance().logsList.stream().noneMatch(b -> String.valueOf(b.path).endsWith("/ldd/home/index")); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            main.findViewById(R.id.am_btm_btn_self).performLongClick();
            Dialog hosts = ShadowDialog.getLatestDialog();
            // Assumes the dialog's content view holds the RecyclerView as its first child; the
            // cast fails if that layout changes.
            RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) hosts.findViewById(android.R.id.content)).getChildAt(0);
            layout(rows);
            // The host list is laid out first so that its last row exists to be clicked.
            rows.getChildAt(rows.getChildCount() - 1).performClick(); // the last row: 日志
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(GzLogcatListActivity.class.getName(), next.getComponent().getClassName());

            GzLogcatListActivity act = Robolectric.buildActivity(GzLogcatListActivity.class, next).setup().get();
            RecyclerView rv = act.findViewById(R.id.agll_recycler_view);
            layout(rv);
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < rv.getChildCount(); i++) {
                View row = rv.getChildAt(i);
                // Each row is written as left text, a space, then right text, so the check below
                // expects the path followed by its answer code 200.
                shown.append(((TextView) row.findViewById(R.id.item_sunpig_logcat_list_tv_left)).getText()).append(' ')
                        .append(((TextView) row.findViewById(R.id.item_sunpig_logcat_list_tv_right)).getText()).append('\n');
            }
            assertTrue(shown.toString(), shown.toString().contains("/ldd/home/index 200"));

            // Row 0 is whichever request is listed first; the detail checks below rely only on the
            // URL prefix and the code prefix, not on which request it is.
            rv.getChildAt(0).performClick(); // a row opens the request's detail: its URL and the answer
            GzLogcatDetailActivity detail = Robolectric.buildActivity(GzLogcatDetailActivity.class,
                    shadowOf(act).getNextStartedActivity()).setup().get();
            String domain = ((TextView) detail.findViewById(R.id.agld_tv_domain)).getText().toString();
            // The domain text is passed as the message, so a failure shows the URL the detail
            // screen printed.
            assertTrue(domain, domain.startsWith("请求Url:\nhttp://"));
            assertTrue(((TextView) detail.findViewById(R.id.agld_tv_body)).getText().toString().startsWith("响应码: [200]"));
        } finally {
            GzConfig.instance().DEBUG = false;
            GzSpUtil.instance().putBoolean("sunpig.debug_enable", false);
        }
    }
}
