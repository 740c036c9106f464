/*
 * Runs one long scenario for a signed-in user on a 360 by 720 dp screen, with a stub server
 * answering. It turns on the shared debug flag, long-presses the Me tab, picks another API host
 * from the dialog, and checks that the main screen's member-info reload went there. It then
 * restores the saved domain and the flag. From there it follows intents recorded by Robolectric:
 * the Me tab's fifth feature row opens settings, whose first row opens feedback. It fills in a
 * title and content, polls until the server records the post, and finally signs out through the
 * settings footer and its confirm dialog.
 */
package cn.welviren.club.ui.settings;

import static cn.welviren.club.AppTestSupport.find;
import static cn.welviren.club.AppTestSupport.openClickGuards;
import static cn.welviren.club.AppTestSupport.rowOf;
import static cn.welviren.club.AppTestSupport.settle;
import static cn.welviren.club.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.StubServer;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.login.signin.LoginActivity;
import cn.welviren.club.utils.GzSpUtil;
import server.ClubApiServer;

/** Job 50: in debug mode the host switch reloads the main screen from the picked host; Me tab -> settings row -> feedback row -> the written feedback reaches the server; then sign-out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class GzSettingsActivityTest {

    @Test
    public void feedbackFromMeTabSettingsIsSentThenSignOut() throws Exception {
        ClubApiServer server = StubServer.startForApp();
        openClickGuards();
        signIn(server);
        GzConfig.instance().DEBUG = true; // debug mode, as GzConfig reads the stored flag at start: a long press on the Me tab switches the host
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        settle(500);
        // Kept so it can be put back after the switch. GzConfig is a shared instance, so a changed
        // domain or debug flag would carry into the later steps and into other tests.
        String domain = GzConfig.instance().DOMAIN;
        main.findViewById(R.id.am_btm_btn_self).performLongClick();
        // The host picker is the most recently shown dialog; its decor view is searched for the
        // row holding the host's text.
        View hosts = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        settle(hosts, 100);
        rowOf(find(hosts, "api.host.example")).performClick();
        // Gives the main screen time to reload from the picked host, so the next request lands in
        // the server's log.
        settle(500);
        GzConfig.instance().DOMAIN = domain;
        GzConfig.instance().DEBUG = false;
        assertEquals("api.host.example", server.last("/member/info").host); // the main screen reloads from the new host
        main.findViewById(R.id.am_btm_btn_self).performClick();
        settle(1500);
        RecyclerView features = main.findViewById(R.id.layout_fm_user_self_2nd_features_list);
        // Index 4 is the fifth child currently on screen. RecyclerView counts children from the
        // first visible row, so this relies on the list being unscrolled.
        features.getChildAt(4).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GzSettingsActivity.class.getName(), next.getComponent().getClassName());

        GzSettingsActivity settings = Robolectric.buildActivity(GzSettingsActivity.class, next).setup().visible().get();
        ((RecyclerView) settings.findViewById(R.id.ags_recycler_view)).getChildAt(0).performClick();
        next = shadowOf(settings).getNextStartedActivity();
        assertEquals(UserFeedbackActivity.class.getName(), next.getComponent().getClassName());

        UserFeedbackActivity feedback = Robolectric.buildActivity(UserFeedbackActivity.class, next).setup().get();
        ((EditText) feedback.findViewById(R.id.auf_et_title)).setText("淋浴间");
        ((EditText) feedback.findViewById(R.id.auf_et_con)).setText("热水不够");
        feedback.findViewById(R.id.layout_title_btn_right).performClick();
        // Polls up to 100 times with 50 ms settles, about 5 s, until a feedback request is
        // recorded.
        for (int i = 0; i < 100 && server.last("/feedback") == null; i++) settle(50);
        assertEquals("淋浴间", server.last("/feedback").param("title"));
        assertEquals("热水不够", server.last("/feedback").param("content"));

        // back in settings: the footer's sign-out, confirmed, ends the session and opens sign-in
        RecyclerView rows = settings.findViewById(R.id.ags_recycler_view);
        // The sign-out button sits in the footer, the adapter's last item. The list scrolls there
        // first so that item is bound and findViewById can reach it.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle(100);
        rows.findViewById(R.id.bottom_layout_settings_btn_logout).performClick();
        // The dialog's right button confirms the sign-out.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_nor_btn_right).performClick();
        settle(100);
        // A userState of -1 means no user is signed in.
        assertEquals(-1, GzSpUtil.instance().userState());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
