package cn.welviren.club.fragment.data;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import cn.welviren.club.R;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.widget.bar_chart.BarChart;
import cn.welviren.club.widget.bar_chart.PartModel;
import server.ClubApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 37 to 40: the Data tab and the screens it opens, on the stand-in server's data (stubs/server/data/data.json). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class DataJobsTest {
    private static ClubApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ClubApiServer.startDefault(0).useAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signedIn() throws Exception {
        // ButterKnife takes one click per main-looper turn; Robolectric's reset between tests can leave it closed
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
        server.clearRequests();
        GzSpUtil.instance().putBoolean("sunpig.sp_privacy_agreement_update_201912", true);
        GzSpUtil.instance().putInt("sunpig_sp_user_state", 1);
        GzSpUtil.instance().putString("sunpig_sp_user_id", "U001");
        GzSpUtil.instance().putString("sunpig_sp_user_store_id", "S001");
    }

    /** Job 40: the Data tab shows the totals, today's sport and the last body test from the server. */
    @Test
    public void dataTabShowsTotalsAndLastBodyTest() {
        MainActivity main = dataTab();
        assertNotNull(server.last("/data/cumulativeNew"));
        assertTrue(text(main, R.id.layout_fm_user_data_home_sub_tv_days).contains("42"));
        assertTrue(text(main, R.id.layout_fm_user_data_home_sub_tv_calorie).contains("15800"));
        assertTrue(text(main, R.id.layout_fm_user_data_home_body_measure_tv_weight).contains("68.5"));
    }

    /** Job 37: the body test's report opens from the tab and shows the measurement the server sends. */
    @Test
    public void bodyReportShowsTheMeasurement() {
        Activity act = open(dataTab(), R.id.layout_fm_user_data_home_body_measure_btn_detail);
        assertNotNull(server.last("/physicaltest/homeDataNew"));
        assertEquals("2026-12-13", text(act, R.id.layout_fm_user_body_measure_tv_measure_date));
    }

    /** Job 38: today's coach lessons open their calorie detail; the day's calories from the server reach the chart. */
    @Test
    public void coachCalorieDetailChartsTheDay() {
        Activity act = open(dataTab(), R.id.layout_fm_user_data_home_today_tv_coach);
        assertEquals("U001", server.last("/data/coachCumulativePageNew").param("userId"));
        BarChart chart = act.findViewById(R.id.layout_fm_user_data_chart_view);
        PartModel day = chart.getList().stream().filter(p -> "12/14".equals(p.getLabel())).findFirst().orElse(null);
        assertNotNull(day);
        assertEquals(320f, day.getValue(), 0f);
    }

    /** Job 39: the sport history shows the day's calories from the server. */
    @Test
    public void sportHistoryShowsTheDay() {
        Activity act = open(dataTab(), R.id.fm_user_data_home_title_btn_history);
        assertNotNull(server.last("/data/exerciseHistoryCumulativePageNew"));
        assertNotNull(find(act.getWindow().getDecorView(), "356"));
    }

    /** Opens the main screen and taps the Data tab. */
    private static MainActivity dataTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(main, 500);
        main.findViewById(R.id.am_btm_btn_data).performClick();
        settle(main, 1500);
        return main;
    }

    /** Taps a view and starts the screen it asks for. */
    private static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        try {
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity act = Robolectric.buildActivity(c, next).setup().get();
            settle(act, 1500);
            return act;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Lets the network answer and the main looper run, laid out as on a 720x1440 screen (the charts select after layout). */
    private static void settle(Activity act, long ms) {
        View d = act.getWindow().getDecorView();
        for (long t = 0; t <= ms; t += 100) {
            try {
                Thread.sleep(20); // the network thread answers
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            d.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, 720, 1440);
        }
    }
}
