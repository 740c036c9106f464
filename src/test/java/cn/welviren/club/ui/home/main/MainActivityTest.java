/*
 * Robolectric tests for the version check made by the main screen. Each test gets its own server
 * through the per-test rule. Each opens MainActivity as a member (state 1) with debug off, then
 * polls the shown dialogs for the upgrade dialog. The first test keeps the server's default
 * checkVersion answer and expects a dialog that can be closed. The second replaces that answer
 * with type 1 and expects no close button and a dialog that stays open on back.
 */
package cn.welviren.club.ui.home.main;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzVerUpgradeDialog;
import server.ClubApiServer;

import static cn.welviren.club.AppTestSupport.serverRule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 55: the main screen asks the server for a newer version and shows it in the upgrade dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The rule's callback sets this before each test; it is an instance field because the rule
     * runs per test, not per class.
     */
    private ClubApiServer server;

    @Rule
    public final TestRule perTest = serverRule(s -> server = s);

    @Test
    public void newerVersionShowsTheDialog() {
        Dialog d = openMainAndWaitForUpgrade();
        assertEquals("v1.7.0", ((TextView) d.findViewById(R.id.layout_fm_upgrade_tv_ver)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.layout_fm_upgrade_btn_close).getVisibility());
        // The request itself must carry appType=android, not just the answer being shown.
        assertEquals("android", server.last("/homepage/checkVersion").param("appType"));
    }

    @Test
    public void forcedUpgradeCannotBeClosed() {
        server.answer("/homepage/checkVersion", "{\"status\":0,\"msg\":\"\",\"version\":\"2.0.0\",\"information\":\"x\",\"type\":1}");
        Dialog d = openMainAndWaitForUpgrade();
        assertEquals(View.GONE, d.findViewById(R.id.layout_fm_upgrade_btn_close).getVisibility());
        // Back on a forced upgrade must leave the dialog showing.
        d.onBackPressed();
        assertTrue(d.isShowing());
    }

    private static Dialog openMainAndWaitForUpgrade() {
        GzSpUtil.instance().putInt("sunpig_sp_user_state", 1);
        GzConfig.instance().DEBUG = false; // a release build checks (GzConfig is static: an earlier test may have turned debug on)
        Robolectric.buildActivity(MainActivity.class).setup();
        // Each round sleeps 20 ms of real time so the network answer can arrive, then advances the
        // main looper by 50 ms. That gives up to 2 s of real waiting and 5 s of looper time before
        // giving up.
        for (int i = 0; i < 100; i++) {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof GzVerUpgradeDialog && d.isShowing()) return d;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // This assertion always fails with its message, so the return below is never reached; it
        // is there only to give the method a value.
        assertNotNull("no upgrade dialog", null);
        return null;
    }
}
