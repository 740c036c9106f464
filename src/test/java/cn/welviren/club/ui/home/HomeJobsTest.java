package cn.welviren.club.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.welviren.club.R;
import cn.welviren.club.ui.home.city_list.MainCityListActivity;
import cn.welviren.club.ui.home.club_detail.ClubIntroduceActivity;
import cn.welviren.club.ui.home.daily_share.SunpigDailyShareActivity;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.home.search.SearchActivity;
import cn.welviren.club.ui.popup.GzPw4RedpacektCashActivity;
import cn.welviren.club.ui.web.ShareWebActivity;
import cn.welviren.club.utils.GzSpUtil;
import server.ClubApiServer;

import static cn.welviren.club.AppTestSupport.findContaining;
import static cn.welviren.club.AppTestSupport.open;
import static cn.welviren.club.AppTestSupport.rowOf;
import static cn.welviren.club.AppTestSupport.serverRule;
import static cn.welviren.club.AppTestSupport.settle;
import static cn.welviren.club.AppTestSupport.signIn;
import static cn.welviren.club.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7 to 11: the home tab and the screens it opens, on the stand-in server's data (stubs/server/data/w2start.json). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class HomeJobsTest {
    private static ClubApiServer server;
    @ClassRule
    public static final TestRule SERVER = serverRule(s -> server = s);

    @Before
    public void signedIn() {
        signIn(server);
        GzSpUtil.instance().putString("sunpig_sp_user_brand_id", "B001");
    }

    /** Job 7: the home tab loads the banners and the home list, and shows the coach and the card. */
    @Test
    public void homeTabShowsBannersCoachesAndCards() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(main, 3000);
        assertNotNull(server.last("/homepage/getAdvertAll"));
        assertEquals("S001", server.last("/ldd/home/index").param("storeId"));
        View root = main.getWindow().getDecorView();
        assertNotNull(find(root, "王教练"));
        assertNotNull(find(root, "年卡"));
    }

    /** Job 7: a member who may share is shown the share guide, whose share button opens the share page. */
    @Test
    public void shareGuideOpensTheSharePage() {
        server.answer("/homepage/getMemberIsDrawCoupons", "{\"status\":0,\"msg\":\"\",\"oldShare\":1,\"firstShare\":0}");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle(main, 1000);
            Intent next = shadowOf(main).getNextStartedActivity();
            while (next != null && !GzPw4RedpacektCashActivity.class.getName().equals(next.getComponent().getClassName()))
                next = shadowOf(main).getNextStartedActivity();
            assertNotNull(next);
            Activity guide = open(Robolectric.buildActivity(GzPw4RedpacektCashActivity.class, next).setup().get(), R.id.agpguts_btn_to_share);
            assertEquals(ShareWebActivity.class, guide.getClass());
        } finally {
            server.answer("/homepage/getMemberIsDrawCoupons", "{\"status\":0,\"msg\":\"\",\"oldShare\":0,\"firstShare\":0}");
        }
    }

    /** Job 8: the city list comes from the server; picking a city stores it and closes with 10089. */
    @Test
    public void pickingACityStoresIt() {
        GzSpUtil.instance().setLocCity("北京市");
        MainCityListActivity act = (MainCityListActivity) fromHome(R.id.layout_fm_home_tab_city_layout);
        settle(act, 1000);
        assertNotNull(server.last("/store/cityAll"));
        TextView shanghai = find(act.getWindow().getDecorView(), "上海");
        assertNotNull(shanghai);
        rowOf(shanghai).performClick();
        assertEquals("上海市", GzSpUtil.instance().userLocCity());
        assertEquals("0", GzSpUtil.instance().userLocX()); // not the located city: its coordinates are dropped
        assertEquals(10089, shadowOf(act).getResultCode());
        assertTrue(act.isFinishing());
    }

    /** Job 9: the home tab's "more clubs" page opens the search; a search sends the query and lists the clubs the server finds; a found club opens its page, whose 更多信息 (job 10) lists the stops near it. */
    @Test
    public void searchListsTheClubsFound() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(main, 500);
        ((ViewPager) main.findViewById(R.id.layout_fm_home_view_pager)).setCurrentItem(1); // the second page, 更多门店
        settle(main, 500);
        ((View) main.findViewById(R.id.layout_fm_home_more_search_tv).getParent()).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity act = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        settle(act, 300);
        EditText et = act.findViewById(R.id.as_search_title_et_content);
        et.setText("国贸");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(act, 1000);
        assertEquals("国贸", server.last("/store/depeatAll").param("storeInfo"));
        assertNotNull(find(act.getWindow().getDecorView(), "国贸店"));
        rowOf(find(act.getWindow().getDecorView(), "国贸店")).performClick(); // a found store opens its page
        Activity store = start(act);
        assertEquals("S001", store.getIntent().getStringExtra("sunpig_club_id"));
        assertNotNull(findContaining(open(store, R.id.tv_club_detail_header_more_info), "国贸(地铁站)"));
    }

    /** Job 10: the club introduction shows the store's description and phone from the server. */
    @Test
    public void clubIntroShowsTheStore() {
        Intent i = new Intent().putExtra("sunpig_store_id", "S001").putExtra("sunpig_store_name", "国贸店");
        ClubIntroduceActivity act = Robolectric.buildActivity(ClubIntroduceActivity.class, i).setup().get();
        settle(act, 1000);
        assertNotNull(server.last("/store/selectStoreHomepage"));
        assertNotNull(find(act.getWindow().getDecorView(), "器械齐全, 24小时营业"));
    }

    /** Job 11: the daily share card shows the member's day count from the server. */
    @Test
    public void dailyShareShowsTheDaysCard() {
        SunpigDailyShareActivity act = (SunpigDailyShareActivity) fromHome(R.id.layout_fm_home_title_root_daily_share);
        settle(act, 1500);
        assertNotNull(server.last("/sunpigCalendar/getCurrentSunpigCalendar"));
        // a member (state 1) sees the day count the server sends
        TextView day = act.findViewById(R.id.asds_layout_tv_content_correct);
        assertTrue(day.isShown());
        assertTrue(day.getText().toString().contains("第5"));
    }

    /** An error answer leaves the city list without rows and keeps the stored city. */
    @Test
    public void cityListErrorKeepsTheCity() {
        GzSpUtil.instance().setLocCity("北京市");
        server.answer("/store/cityAll", "{\"status\":500,\"msg\":\"服务繁忙\"}");
        try {
            MainCityListActivity act = Robolectric.buildActivity(MainCityListActivity.class).setup().get();
            settle(act, 1000);
            assertNull(find(act.getWindow().getDecorView(), "上海"));
            assertEquals("北京市", GzSpUtil.instance().userLocCity());
        } finally {
            server.answer("/store/cityAll", "{\"status\":0,\"msg\":\"\",\"list\":[{\"city\":\"北京\",\"cityId\":\"110100\"},"
                    + "{\"city\":\"上海\",\"cityId\":\"310100\"},{\"city\":\"广州\",\"cityId\":\"440100\"}]}");
        }
    }

    /** Opens the main screen, taps a view of the home tab's title and starts the screen it asks for. */
    private static Activity fromHome(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(main, 500);
        return open(main, id);
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
