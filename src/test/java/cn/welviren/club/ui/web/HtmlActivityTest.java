package cn.welviren.club.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.welviren.club.R;

/** Job 52: a web page opens with its title and loads its URL; other schemes go to the system. */
@RunWith(RobolectricTestRunner.class)
public class HtmlActivityTest {

    private HtmlActivity open(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                .putExtra("adsTitle", title)
                .putExtra("adsUrl", url);
        return Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlUnderItsTitle() {
        HtmlActivity act = open("活动详情", "http://h5.club.example/event/1908");
        WebView web = act.findViewById(R.id.web_view_view);
        assertEquals("http://h5.club.example/event/1908", shadowOf(web).getLastLoadedUrl());
        assertEquals("活动详情", ((TextView) act.findViewById(R.id.layout_title_tv_title)).getText().toString());
    }

    @Test
    public void httpStaysInThePageOtherSchemesGoToTheSystem() {
        HtmlActivity act = open("", "http://h5.club.example/");
        WebView web = act.findViewById(R.id.web_view_view);
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertFalse(client.shouldOverrideUrlLoading(web, "https://h5.club.example/next"));
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4008001234"));
        Intent sent = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("tel:4008001234", sent.getDataString());
    }
}
