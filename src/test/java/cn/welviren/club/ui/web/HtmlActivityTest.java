/*
 * Checks the app's web screens under Robolectric by reading the URL each WebView last loaded from
 * its shadow. One test signs in against a stub server and scrolls the home list until the activity
 * banner is bound, then taps it. It switches to the Me tab to open the mall row and the red-packet
 * share button. Each recorded intent is built into its activity by hand, and the loaded URL is
 * compared with the one GzConfig forms. The other test opens HtmlActivity directly and asks its
 * WebViewClient which links stay in the page and which go to the system.
 */
package cn.welviren.club.ui.web;

import static cn.welviren.club.AppTestSupport.openClickGuards;
import static cn.welviren.club.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.StubServer;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.widget.banner_youth.Banner;

/** Job 52: web pages open from the Me tab and load their URL; other schemes go to the system. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class HtmlActivityTest {

    /**
     * Passes the title and URL under the "adsTitle" and "adsUrl" extras. It runs setup, so the
     * WebView exists and has been given its URL before any check.
     */
    private HtmlActivity open(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                .putExtra("adsTitle", title)
                .putExtra("adsUrl", url);
        return Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
    }

    /** Home tab's activity banner opens the activity page; Me tab's mall row the full-screen mall, its red-packet button the share page; each loads its URL. */
    @Test
    public void homeAndMeTabsOpenTheirPages() throws Exception {
        openClickGuards();
        signIn(StubServer.startForApp());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // A real pause lets background calls finish, then 1 s of looper time runs their posted
        // results and the first layout.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        // home tab: the club's activity banner opens the activity page
        for (int i = 0; i < 60 && main.findViewById(R.id.header_fm_home_2nd_banner_activity) == null; i++) {
            ((RecyclerView) main.findViewById(R.id.layout_fm_home_recyler_view)).scrollBy(0, 200);
            // Each round scrolls 200 px, then sleeps and idles 100 ms so newly visible rows bind.
            // Up to 60 rounds gives 12,000 px in all.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Banner acts = main.findViewById(R.id.header_fm_home_2nd_banner_activity);
        // Clicks the first page held by the banner's ViewPager.
        acts.getViewPager().getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        HtmlActivityManagementActivity page = Robolectric.buildActivity(HtmlActivityManagementActivity.class, next).setup().get();
        // The expected URL is built by GzConfig from user "U001", the stored brand id and activity
        // "AC001", so the check follows any change in how GzConfig forms it.
        assertEquals(GzConfig.getLddActivityManagement("U001", GzSpUtil.instance().brandId(), "AC001"),
                shadowOf((WebView) page.findViewById(R.id.web_view_view)).getLastLoadedUrl());

        main.findViewById(R.id.am_btm_btn_self).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        ((RecyclerView) main.findViewById(R.id.layout_fm_user_self_2nd_features_list)).getChildAt(0).performClick();
        // The first feature row's recorded intent leads to the full-screen mall.
        next = shadowOf(main).getNextStartedActivity();
        DuoduoMallHtmlActivity mall = Robolectric.buildActivity(DuoduoMallHtmlActivity.class, next).setup().get();
        assertEquals(GzConfig.getDuoDuoMall(), shadowOf((WebView) mall.findViewById(R.id.web_view)).getLastLoadedUrl());

        main.findViewById(R.id.layout_fm_user_self_2nd_btn_share_redpacket).performClick();
        next = shadowOf(main).getNextStartedActivity();
        ShareWebActivity share = Robolectric.buildActivity(ShareWebActivity.class, next).setup().get();
        WebView web = share.findViewById(R.id.web_view_view);
        // The share page's URL is built by GzConfig from order 0 and an empty string.
        assertEquals(GzConfig.shareWebOfOrder(0, ""), shadowOf(web).getLastLoadedUrl());
        assertEquals("分享赚红包", ((TextView) share.findViewById(R.id.layout_title_tv_title)).getText().toString());
    }

    @Test
    public void httpStaysInThePageOtherSchemesGoToTheSystem() {
        // An empty title is enough here; only the client's routing of links is checked.
        HtmlActivity act = open("", "http://h5.club.example/");
        WebView web = act.findViewById(R.id.web_view_view);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // false means the WebView loads the https link itself instead of handing it off.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://h5.club.example/next"));
        // true means the client consumed the link; it must then appear as an ACTION_VIEW intent
        // carrying the same data string.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4008001234"));
        Intent sent = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("tel:4008001234", sent.getDataString());
    }
}
