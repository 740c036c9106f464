package cn.welviren.club.ui.my.band;

import static cn.welviren.club.AppTestSupport.await;
import static cn.welviren.club.AppTestSupport.find;
import static cn.welviren.club.AppTestSupport.findContaining;
import static cn.welviren.club.AppTestSupport.open;
import static cn.welviren.club.AppTestSupport.openClickGuards;
import static cn.welviren.club.AppTestSupport.rowOf;
import static cn.welviren.club.AppTestSupport.settle;
import static cn.welviren.club.AppTestSupport.start;
import static cn.welviren.club.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.landicorp.android.ldlklsdkcontroller.LDLKLSDKController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.welviren.club.R;
import cn.welviren.club.StubServer;
import cn.welviren.club.YLBand;
import cn.welviren.club.bean.band.BandAlarmListBean;
import cn.welviren.club.bean.band.BandDataUpRecordBean;
import cn.welviren.club.bean.band.BandDeviceListBean;
import cn.welviren.club.ui.my.band.bind.BandBindActivity;
import cn.welviren.club.ui.my.band.bind.BandTypeSelectActivity;
import cn.welviren.club.ui.my.band.detail.BandHeartRateAverDataActivity;
import cn.welviren.club.ui.my.band.detail.BandStepDataDetailActivity;
import cn.welviren.club.ui.my.band.index.MyBandActivity;
import cn.welviren.club.ui.my.band.remind.BandAlarmClockSettingsActivity;
import cn.welviren.club.ui.my.band.remind.BandSettingsActivity;
import cn.welviren.club.ui.my.band.tool.BandHelper;
import cn.welviren.club.utils.GzDb;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.widget.BandHeartRateLineChart;
import server.ClubApiServer;

/**
 * Jobs 34-36, from the band's first screen (MyBandActivity; in the running app only the older Me
 * tab FmUserSelf opens it): pair a band through the device stand-in, sync and upload its data,
 * set the step target; the YL band (智能手环) likewise, through its GATT stand-in YLBand.
 */
@RunWith(RobolectricTestRunner.class)
public class BandJobsTest {

    private static final String ADDRESS = "C0:11:22:33:44:55";
    private static final String YL_ADDRESS = "D0:11:22:33:44:66";
    private ClubApiServer server;
    private Application app;
    private BluetoothAdapter bt;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
        app = RuntimeEnvironment.getApplication();
        openClickGuards();
        LDLKLSDKController.BAND.reset();
        GzDb.instance().drop(BandDeviceListBean.class);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH);
        bt = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(bt).setEnabled(true);
    }

    @Test
    public void pairsTheFoundBand() throws Exception {
        MyBandActivity index = Robolectric.buildActivity(MyBandActivity.class).setup().get();
        assertEquals(BandTypeSelectActivity.class.getName(),
                shadowOf(index).getNextStartedActivity().getComponent().getClassName());

        // the Fenvetix B3 type, as BandTypeDescActivity passes it on
        BandBindActivity bind = Robolectric.buildActivity(BandBindActivity.class,
                new Intent(app, BandBindActivity.class).putExtra("band_selected_type", 1)).setup().get();
        bind.findViewById(R.id.adm_btn_search_device).performClick();
        BluetoothDevice device = bt.getRemoteDevice(ADDRESS);
        shadowOf(device).setName("Fenvetix B3");
        for (ScanCallback cb : shadowOf(bt.getBluetoothLeScanner()).getScanCallbacks())
            cb.onScanResult(1, new ScanResult(device, null, -50, 0));

        RecyclerView list = bind.findViewById(R.id.abb_scan_device_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        await(bind::isFinishing);

        assertEquals(ADDRESS, LDLKLSDKController.BAND.connectedAddress);
        assertEquals(ADDRESS, GzDb.instance().db().findFirst(BandDeviceListBean.class).getDevice());
    }

    @Test
    public void pairedBandConnectsAndItsDaysAreUploaded() throws Exception {
        BandDeviceListBean paired = new BandDeviceListBean(ADDRESS, "Fenvetix B3", 0);
        paired.bandProduct = 1;
        GzDb.instance().db().saveOrUpdate(paired);

        MyBandActivity index = Robolectric.buildActivity(MyBandActivity.class).setup().get();
        await(() -> server.last("/band/UploadData") != null);

        assertEquals(ADDRESS, LDLKLSDKController.BAND.connectedAddress);
        assertNotNull(server.last("/band/GetHomeData"));
        assertNotNull(server.last("/band/UploadData"));
        // connected: the Bluetooth tip is hidden with its root
        assertFalse(index.findViewById(R.id.amb_tip_tv_content).isShown());
        // the step circle opens the step detail, which asks for the week
        settle(index, 200);
        index.findViewById(R.id.header_band_index_circle_bar).performClick();
        Robolectric.buildActivity(BandStepDataDetailActivity.class, shadowOf(index).getNextStartedActivity()).setup();
        await(() -> server.last("/band/GetSport") != null);
        assertNotNull(server.last("/band/GetSport"));
    }

    /** Job 35: a night from 22:30 to 06:30, which crosses midnight, shows as 8 hours of sleep. */
    @Test
    public void nightAcrossMidnightShowsEightHours() throws Exception {
        LDLKLSDKController.BAND.lastNight = new byte[]{0, 22, 30, 1, 23, 30, 2, 1, 0, 3, 6, 30};
        BandDeviceListBean paired = new BandDeviceListBean(ADDRESS, "Fenvetix B3", 0);
        paired.bandProduct = 1;
        GzDb.instance().db().saveOrUpdate(paired);
        MyBandActivity index = Robolectric.buildActivity(MyBandActivity.class).setup().get();
        await(() -> server.last("/band/UploadData") != null);
        settle(index, 200);
        assertNotNull(findContaining(index, "8小时0分钟"));
    }

    @Test
    public void pickedStepTargetIsSentAndKept() throws Exception {
        Robolectric.buildActivity(MyBandActivity.class).setup();
        BandSettingsActivity settings = Robolectric.buildActivity(BandSettingsActivity.class).setup().get();
        settings.onSelectedOk("10000 步(推荐)", 0);
        await(() -> GzSpUtil.instance().bandUserStepTarget() == 10000);

        assertEquals("10000", server.last("/band/SetTarget").param("target"));
        assertEquals(10000, GzSpUtil.instance().bandUserStepTarget());
    }

    /** The seven past days of the YL band uploaded, "date steps" each. */
    private List<String> uploadedDays() {
        List<String> days = new ArrayList<>();
        for (ClubApiServer.Request r : server.requests())
            if (r.path.equals("/band/UploadData")) days.add(r.param("date") + " " + r.param("steps"));
        return days;
    }

    private static String daysAgo(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -n);
        return String.format("%tF", c);
    }

    /** As a new user: 绑定手环 → 智能手环 → 去绑定 → the scan (the host's part) finds the band → a tap pairs it. */
    @Test
    public void ylBandPairsFromItsTypeAndItsDayShowsAndGoesUp() throws Exception {
        GzDb.instance().drop(BandDataUpRecordBean.class);
        server.clearRequests();
        YLBand band = YLBand.near(bt, YL_ADDRESS);
        MyBandActivity index = Robolectric.buildActivity(MyBandActivity.class).setup().get();
        Activity types = start(index);
        tap(rowOf(find(types.getWindow().getDecorView(), "智能手环")));
        Activity bind = open(start(types), R.id.abtd_btn_tobind);
        tap(bind.findViewById(R.id.adm_btn_search_device));
        for (ScanCallback cb : shadowOf(bt.getBluetoothLeScanner()).getScanCallbacks())
            cb.onScanResult(1, new ScanResult(bt.getRemoteDevice(YL_ADDRESS), null, -50, 0));
        settle(bind, 100);
        tap(rowOf(findContaining(bind, "Sunpig Band")));
        for (int i = 0; i < 300 && uploadedDays().size() < 7; i++) settle(index, 100);

        assertTrue(band.linked());
        assertEquals(0, GzDb.instance().db().findFirst(BandDeviceListBean.class).bandProduct);
        assertNotNull(findContaining(index, "6520\n当前总步数"));
        // the past days, dated by the clock the app set on the band, went up
        assertTrue(uploadedDays().toString(), uploadedDays().contains(daysAgo(1) + " 8100"));
        assertTrue(uploadedDays().contains(daysAgo(7) + " 9500"));
    }

    /** A paired YL band, connected as MyBandActivity connects it, and its settings screen opened from 手环管理. */
    private Activity ylBandSettings(YLBand band) throws Exception {
        BandDeviceListBean paired = new BandDeviceListBean(YL_ADDRESS, "Sunpig Band", 0);
        paired.bandProduct = 0;
        GzDb.instance().db().saveOrUpdate(paired);
        MyBandActivity index = Robolectric.buildActivity(MyBandActivity.class).setup().get();
        settle(index, 500);
        assertTrue(band.linked());
        return open(open(index, R.id.layout_title_btn_right), R.id.abdm_btn_band_settings);
    }

    /** Raise-hand, the call reminder and an alarm set from the band's settings are what the band then holds. */
    @Test
    public void ylBandKeepsTheAlarmReminderAndRaiseHandSet() throws Exception {
        YLBand band = YLBand.near(bt, YL_ADDRESS);
        Activity settings = ylBandSettings(band);
        tap(settings.findViewById(R.id.abs_switch_button));
        settle(settings, 300);
        assertEquals(1, band.settings[1]);

        Activity remind = open(settings, R.id.abs_btn_band_remind);
        tap(remind.findViewById(R.id.abrs_switch_button_call_phone));
        settle(remind, 300);
        assertEquals(1, band.reminders[1]);

        // the first alarm: 07:30, saved, then switched on
        Activity alarms = open(remind, R.id.abrs_btn_band_remind_alarm_clock);
        RecyclerView list = alarms.findViewById(R.id.abrac_recycler_view);
        tap(list.getChildAt(0));
        Intent edit = shadowOf(alarms).getNextStartedActivity();
        Activity set = Robolectric.buildActivity(BandAlarmClockSettingsActivity.class, edit).setup().get();
        ((NumberPicker) set.findViewById(R.id.abacs_picker_hour)).setValue(7);
        ((NumberPicker) set.findViewById(R.id.abacs_picker_min)).setValue(30);
        tap(set.findViewById(R.id.layout_title_btn_right));
        shadowOf(alarms).receiveResult(edit, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        settle(alarms, 300);
        tap(list.getChildAt(0).findViewById(R.id.item_band_acl_switch));
        settle(alarms, 300);
        BandAlarmListBean first = BandHelper.clockAlarm(band.alarms).get(0);
        assertEquals("07:30", first.getTime());
        assertTrue(first.isEnable());
    }

    /** The band goes out of reach: the app hears the link drop, and a reminder switched then is refused and never sent. */
    @Test
    public void ylBandGoneAReminderSendsNothing() throws Exception {
        YLBand band = YLBand.near(bt, YL_ADDRESS);
        Activity remind = open(ylBandSettings(band), R.id.abs_btn_band_remind);
        band.leave();
        settle(remind, 300);
        assertTrue(ShadowToast.showedToast("设备断开连接"));

        tap(remind.findViewById(R.id.abrs_switch_button_call_phone));
        assertEquals("设备未连接", ShadowToast.getTextOfLatestToast());
        assertEquals(0, band.reminders[1]);
    }

    /** The heart-rate list, opened from the 心率 row of the band's index, with one averaged reading of these hearts from 21:30 to 21:31; a tap on it asks for its page. */
    private Activity heartRateList(String hearts) throws Exception {
        server.answer("/band/GetHeart", "{\"status\": 0, \"msg\": \"\", \"data\": [{\"heart\": 72, \"date\": \"2026-12-15 21:30:00\", "
                + "\"endDate\": \"2026-12-15 21:31:00\", \"hearts\": \"" + hearts + "\"}]}");
        MyBandActivity index = Robolectric.buildActivity(MyBandActivity.class).setup().get();
        settle(index, 300);
        shadowOf(index).getNextStartedActivity(); // with no band paired, the type picker it asks for first
        tap(rowOf(findContaining(index, "心率")));
        Activity list = start(index);
        tap(rowOf(findContaining(list, "平均")));
        return list;
    }

    /** The page of that reading, as a tap on it opens it. */
    private Activity heartRatePage(String hearts) throws Exception {
        return start(heartRateList(hearts));
    }

    private static BandHeartRateLineChart chartOf(Activity page) {
        return page.findViewById(R.id.abhrad_chart_area_bar_chart_band);
    }

    private static Bitmap drawn(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Job 35: a reading of a single heart rate (no comma) opens its page, the chart drawn empty, instead of closing the app. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void heartRateOfOneValueOpensItsPage() throws Exception {
        Activity page = heartRatePage("72");
        drawn(chartOf(page));
        assertNotNull(find(page.getWindow().getDecorView(), "12月15日"));
    }

    /** Job 35: the curve drawn after the page's first measure is the one a later measure draws. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void heartRateCurveOfTheFirstMeasureIsTheFinalOne() throws Exception {
        Activity list = heartRateList("70,71,72,74,73");
        Activity page = Robolectric.buildActivity(BandHeartRateAverDataActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        BandHeartRateLineChart chart = chartOf(page);
        Bitmap first = drawn(chart);
        chart.requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(first.sameAs(drawn(chart)));
    }

    /** Job 35: a steady heart rate draws a flat line from its first reading on, with no dip at the start. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void steadyHeartRateStartsFlat() throws Exception {
        BandHeartRateLineChart chart = chartOf(heartRatePage("70,70,70,70"));
        Bitmap b = drawn(chart);
        int w = b.getWidth(), plotBottom = b.getHeight() - (int) (20 * chart.getResources().getDisplayMetrics().density);
        // the rows painted over the first reading's stretch are those painted mid-chart: the gridlines and the line
        for (int y = 0; y < plotBottom; y++)
            assertEquals("row " + y, painted(b, y, w / 8, w / 4), painted(b, y, w / 2 + w / 8, w / 2 + w / 4));
    }

    private static boolean painted(Bitmap b, int y, int from, int to) {
        for (int x = from; x < to; x++) if (Color.alpha(b.getPixel(x, y)) != 0) return true;
        return false;
    }

    /** Job 35: the heart-rate curve stays when the chart is drawn again with nothing new measured. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void heartRateCurveStaysOnARedraw() throws Exception {
        BandHeartRateLineChart chart = chartOf(heartRatePage("70,71,72,74,73"));
        Bitmap first = drawn(chart);
        assertTrue(first.sameAs(drawn(chart)));
    }

    /** The chart's points as the page makes them from these hearts, labelled with its 21:30 to 21:31. */
    private static List<BandHeartRateLineChart.LineChartBean> points(int... hearts) {
        List<BandHeartRateLineChart.LineChartBean> ls = new ArrayList<>();
        for (int h : hearts) ls.add(new BandHeartRateLineChart.LineChartBean(h, "--:--"));
        ls.get(0).labelX = " 21:30:00";
        ls.get(ls.size() - 1).labelX = " 21:31:00";
        return ls;
    }

    /** Job 35: readings handed to a chart already shown draw as on a page opened with them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void heartRatesGivenToAShownChartDrawAsOnOpening() throws Exception {
        Bitmap opened = drawn(chartOf(heartRatePage("70,71,72,74,73")));
        Activity empty = heartRatePage("72");
        chartOf(empty).setData(points(70, 71, 72, 74, 73));
        settle(empty, 100);
        assertTrue(opened.sameAs(drawn(chartOf(empty))));
    }

    /** Job 35: the same readings handed to the chart again draw the same curve, not one dipping to 0. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void heartRatesHandedAgainDrawTheSame() throws Exception {
        Activity page = heartRatePage("70,71,72,74,73");
        Bitmap opened = drawn(chartOf(page));
        chartOf(page).setData(points(70, 71, 72, 74, 73));
        settle(page, 100);
        assertTrue(opened.sameAs(drawn(chartOf(page))));
    }
}
