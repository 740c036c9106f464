/*
 * Robolectric tests of the app's entry: the splash with its privacy dialog and ad, the routing
 * that follows, a deep link, and the video splash. One server is shared by the whole class. Before
 * each test the recorded requests are cleared, the static activity registry is emptied and the
 * stored privacy agreement is reset to false; tests that skip the dialog set it back to true.
 * click acts on the latest shown dialog. next pulls started intents from the application and
 * asserts that one exists.
 */
package cn.welviren.club.ui.index;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.welviren.club.R;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.login.signin.LoginActivity;
import cn.welviren.club.ui.login.signin.LoginBriefActivity;
import cn.welviren.club.ui.web.HtmlActivity;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzSpUtil;
import server.ClubApiServer;

import static cn.welviren.club.AppTestSupport.pause;
import static cn.welviren.club.AppTestSupport.serverRule;
import static cn.welviren.club.AppTestSupport.settle;
import static cn.welviren.club.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the app opens on the splash, asks for the privacy agreement, shows the ad, then routes. */
@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {
    private static ClubApiServer server;

    @ClassRule
    public static final TestRule SERVER = serverRule(s -> server = s);

    @Before
    public void fresh() {
        // The server outlives each test, so request lookups would otherwise find the previous
        // test's calls.
        server.clearRequests();
        ActsUtils.instance().list().clear(); // the registry is static and outlives each test's activities
        // The agreement flag is false by default in each test, so the privacy dialog appears
        // unless a test stores true first.
        GzSpUtil.instance().putBoolean("sunpig.sp_privacy_agreement_update_201912", false);
    }

    @Test
    public void agreedThenAdThenMainWhenSignedIn() throws Exception {
        GzSpUtil.instance().putInt("sunpig_sp_user_state", 1);
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class).setup().get();

        // Agreeing is what lets the ad request go out; the refusal test checks that no
        // peacockAdvertiser request exists without it.
        click(R.id.layout_dialog_privacy_agreement_update_btn_agree);
        View skip = ads.findViewById(R.id.ads_tv_count_down);
        // Polls up to 100 × 50 ms = 5 s until the skip count-down becomes visible, which is taken
        // here as the sign that the ad is showing.
        for (int i = 0; i < 100 && skip.getVisibility() != View.VISIBLE; i++) settle(50);
        assertNotNull(server.last("/homepage/peacockAdvertiser"));
        assertEquals(View.VISIBLE, ads.findViewById(R.id.ads_iv_cover).getVisibility());
        assertTrue(GzSpUtil.instance().privacyAgreementUpdate1912());

        settle(4000); // the ad's 3 s count-down
        // With user state 1, the end of the count-down must start MainActivity and finish the
        // splash.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(ads.isFinishing());
    }

    @Test
    public void signInWhenNotSignedIn() throws Exception {
        GzSpUtil.instance().putBoolean("sunpig.sp_privacy_agreement_update_201912", true);
        // State -1 routes to sign-in, and the stored agreement keeps the privacy dialog from
        // blocking the start.
        GzSpUtil.instance().putInt("sunpig_sp_user_state", -1);
        Robolectric.buildActivity(AdsActivity.class).setup();
        // Polls up to 120 × 100 ms = 12 s, only peeking, so that next() below still receives the
        // first started activity.
        for (int i = 0; i < 120 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) settle(100);
        assertEquals(LoginBriefActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void refusedClosesTheApp() {
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class).setup().get();
        click(R.id.layout_dialog_privacy_agreement_update_btn_disagree);
        assertTrue(ads.isFinishing());
        // Comparing with null: after a refusal, no ad request may have been recorded.
        assertEquals(null, server.last("/homepage/peacockAdvertiser"));
    }

    @Test
    public void webLinkOpensThePage() {
        GzSpUtil.instance().putBoolean("sunpig.sp_privacy_agreement_update_201912", true);
        GzSpUtil.instance().putInt("sunpig_sp_user_state", 1);
        // The url query parameter is percent-encoded; the assertions below expect the decoded
        // address in the adsUrl extra.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("welviren://club/web?url=http%3A%2F%2Fh5.club.example%2Fa.html&title=Summer"));
        Robolectric.buildActivity(AdsActivity.class, link).setup();
        Intent web = next(), main = next(); // Robolectric hands back the latest first: the page on top of the main screen
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(HtmlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.club.example/a.html", web.getStringExtra("adsUrl"));
        assertEquals("Summer", web.getStringExtra("adsTitle"));
    }

    @Test
    public void videoSplashGoesOnWithoutItsVideo() {
        GzSpUtil.instance().putInt("sunpig_sp_user_state", -1);
        IndexPlayActivity play = Robolectric.buildActivity(IndexPlayActivity.class).setup().get();
        tap(play.findViewById(R.id.ida_btn_goto));
        // Signed out, the video splash's button leads to the full LoginActivity, not to the brief
        // screen used by the ad splash.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    private static void click(int id) {
        // Only the most recently shown dialog is used, so a test must call this while the privacy
        // dialog is the latest one.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        pause(); // the last tap may be the last test's
        d.findViewById(id).performClick();
        settle(0);
    }

    private static Intent next() {
        // Reads the application's queue, so intents started by any activity are seen, and each
        // call removes the intent it returns.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }
}
