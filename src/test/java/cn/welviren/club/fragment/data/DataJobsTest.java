package cn.welviren.club.fragment.data;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.XAxis;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.ui.data.GzShareActivity;
import cn.welviren.club.ui.data.body.UserBodyMeasureShareActivity;
import cn.welviren.club.ui.data.expend.ExpendDataDetailActivity;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.sharemine.ShareMineDataActivity;
import cn.welviren.club.widget.GzDataShareDialog;
import cn.welviren.club.widget.line_chart.NewShareChart;
import cn.welviren.club.widget.bar_chart.BarChart;
import cn.welviren.club.widget.bar_chart.PartModel;
import server.ClubApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static cn.welviren.club.AppTestSupport.findContaining;
import static cn.welviren.club.AppTestSupport.open;
import static cn.welviren.club.AppTestSupport.serverRule;
import static cn.welviren.club.AppTestSupport.settle;
import static cn.welviren.club.AppTestSupport.signIn;
import static cn.welviren.club.AppTestSupport.tab;
import static cn.welviren.club.AppTestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 37 to 40: the Data tab and the screens it opens, on the stand-in server's data (stubs/server/data/data.json). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class DataJobsTest {
    private static ClubApiServer server;

    @ClassRule
    public static final TestRule SERVER = serverRule(s -> server = s);

    @Before
    public void signedIn() {
        signIn(server);
    }

    /** Job 40: the Data tab shows the totals, today's sport and the last body test from the server. */
    @Test
    public void dataTabShowsTotalsAndLastBodyTest() {
        MainActivity main = tab(R.id.am_btm_btn_data);
        assertNotNull(server.last("/data/cumulativeNew"));
        assertTrue(text(main, R.id.layout_fm_user_data_home_sub_tv_days).contains("42"));
        assertTrue(text(main, R.id.layout_fm_user_data_home_sub_tv_calorie).contains("15800"));
        assertTrue(text(main, R.id.layout_fm_user_data_home_body_measure_tv_weight).contains("68.5"));
    }

    /** Job 40: sharing my body data charts each measurement on its own dates. */
    @Test
    public void shareMyDataChartsEachRowOnItsDates() throws IOException {
        String path = "/physicaltest/getHistoryDataDetail", stored = stored(path);
        server.answer(path, stored.replace("\"data\":21.5,\"regdate\":\"2026-11-13\"", "\"data\":21.5,\"regdate\":\"2026-10-13\""));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareMineDataActivity.class)
                    .putExtra("cooseindex", new ArrayList<>(Arrays.asList("0", "3")));
            Activity act = Robolectric.buildActivity(ShareMineDataActivity.class, intent).setup().get();
            settle(act, 1500);
            // scrolled on, the second row binds while the first still shows
            act.findViewById(R.id.layout_fm_home_recyler_view).scrollBy(0, 300);
            settle(act, 100);
            XAxis weightDates = ((NewShareChart) act.findViewById(R.id.layout_new_share_chart)).getXAxis();
            assertEquals("11/13", weightDates.getValueFormatter().getFormattedValue(0, weightDates));
        } finally {
            server.answer(path, stored);
        }
    }

    /** Job 40: with storage allowed, the share page's save button saves the page shown to the public pictures and says where. */
    @Test
    public void sharePageSavesThePageShown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(GzConfig.PERMISSION_REQ_$_STORAGE);
        tap(Robolectric.buildActivity(GzShareActivity.class).setup().visible().get().findViewById(R.id.ac_right));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Pictures/Sunpig"));
    }

    /** Job 37: the body test's report opens from the tab and shows the measurement the server sends. */
    @Test
    public void bodyReportShowsTheMeasurement() {
        Activity act = open(tab(R.id.am_btm_btn_data), R.id.layout_fm_user_data_home_body_measure_btn_detail);
        assertNotNull(server.last("/physicaltest/homeDataNew"));
        assertEquals("2026-12-13", text(act, R.id.layout_fm_user_body_measure_tv_measure_date));
        // its share page shows the best values as cards
        Activity share = open(act, R.id.layout_title_btn_right);
        assertTrue(((RecyclerView) share.findViewById(R.id.layout_data_share_best_card)).getChildCount() > 0);
    }

    /** Job 37: a visceral fat item (type 4) with an empty value leaves the report whole, its 内脏脂肪 row shown. */
    @Test
    public void bodyReportTakesAnEmptyVisceralFat() throws IOException {
        String path = "/physicaltest/homeDataNew", stored = stored(path);
        server.answer(path, stored.replace("{\"type\":\"7\"", "{\"type\":\"4\",\"value\":\"\",\"values\":\"\"},{\"type\":\"7\""));
        try {
            Activity act = open(tab(R.id.am_btm_btn_data), R.id.layout_fm_user_data_home_body_measure_btn_detail);
            assertEquals("2026-12-13", text(act, R.id.layout_fm_user_body_measure_tv_measure_date));
            assertNotNull(findContaining(act, "内脏脂肪"));
        } finally {
            server.answer(path, stored);
        }
    }

    /** Job 38: today's coach lessons open their calorie detail; the day's calories from the server reach the chart. */
    @Test
    public void coachCalorieDetailChartsTheDay() {
        Activity act = open(tab(R.id.am_btm_btn_data), R.id.layout_fm_user_data_home_today_tv_coach);
        assertEquals("U001", server.last("/data/coachCumulativePageNew").param("userId"));
        BarChart chart = act.findViewById(R.id.layout_fm_user_data_chart_view);
        PartModel day = chart.getList().stream().filter(p -> "12/14".equals(p.getLabel())).findFirst().orElse(null);
        assertNotNull(day);
        assertEquals(320f, day.getValue(), 0f);
    }

    /** Job 38: the month chart of coach lessons takes a decimal calorie, its day's bar at that value. */
    @Test
    public void monthChartTakesADecimalCalorie() throws IOException {
        String path = "/data/coachCumulative", stored = stored(path);
        Date now = new Date();
        server.answer(path, stored.replace("2026-12-14", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now)).replace("\"calorie\":\"320\"", "\"calorie\":\"320.5\""));
        try {
            Activity act = Robolectric.buildActivity(ExpendDataDetailActivity.class, new Intent().putExtra("sunpig_data_expend_mode", 2)).setup().get();
            settle(act, 1500);
            String day = new SimpleDateFormat("d", Locale.getDefault()).format(now);
            BarChart chart = act.findViewById(R.id.item_expend_detail_bar_chart);
            assertEquals(320.5f, chart.getList().stream().filter(p -> day.equals(p.getLabel())).findFirst().get().getValue(), 0f);
        } finally {
            server.answer(path, stored);
        }
    }

    /** Jobs 39 and 40: today's running, its calorie a decimal, shares as a card with its fat line. */
    @Test
    public void runShareTakesADecimalCalorie() throws IOException {
        String path = "/data/runCumulativePageNew", stored = stored(path);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        server.answer(path, stored.replace("2026-12-16", today).replace("\"calorie\":\"210\"", "\"calorie\":\"210.5\""));
        try {
            Activity run = open(tab(R.id.am_btm_btn_data), R.id.layout_fm_user_data_home_today_tv_oyx);
            Activity share = open(run, R.id.layout_title_btn_right);
            assertTrue(text(share, R.id.layout_fm_share_data_cont_detail).contains("消耗 23 克脂肪"));
        } finally {
            server.answer(path, stored);
        }
    }

    /** Job 39: the sport history shows the day's calories from the server. */
    @Test
    public void sportHistoryShowsTheDay() {
        Activity act = open(tab(R.id.am_btm_btn_data), R.id.fm_user_data_home_title_btn_history);
        assertNotNull(server.last("/data/exerciseHistoryCumulativePageNew"));
        assertNotNull(findContaining(act, "356"));
    }

    /** Job 37: share tapped as the body share page opens, before its all-data page is shown to hand over its picture, says the picture is not loaded; once shown, the share sheet opens. */
    @Test
    public void bodyShareWaitsForThePicture() {
        Activity act = open(tab(R.id.am_btm_btn_data), R.id.layout_fm_user_data_home_body_measure_btn_detail);
        tap(act.findViewById(R.id.layout_title_btn_right));
        Intent next = shadowOf(act).getNextStartedActivity();
        ActivityController<UserBodyMeasureShareActivity> page = Robolectric.buildActivity(UserBodyMeasureShareActivity.class, next).create().start().resume();
        Activity share = page.get();
        tap(share.findViewById(R.id.layout_title_btn_right));
        assertFalse(ShadowDialog.getLatestDialog() instanceof GzDataShareDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("图片未加载完成", String.valueOf(ShadowToast.getTextOfLatestToast()));
        page.visible();
        settle(share, 1500);
        tap(share.findViewById(R.id.layout_title_btn_right));
        assertTrue(ShadowDialog.getLatestDialog() instanceof GzDataShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The answer stubs/server/data/data.json holds for a path. */
    private static String stored(String path) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty("stub.server.data"), "data", "data.json")), StandardCharsets.UTF_8)).getAsJsonObject().get(path).toString();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
