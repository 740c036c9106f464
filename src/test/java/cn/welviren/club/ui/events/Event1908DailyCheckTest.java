/*
 * Robolectric tests for the daily check-in screen and its bonus dialog, run against a locally
 * started API server. The first test taps confirm and waits for the dialog that the check-in
 * answer brings up. The second test shows the dialog directly and recreates the activity, to check
 * that the amount survives. The first test sets the isClockAndClockList answer before it builds
 * the activity, so the screen gets that answer from its very start.
 */
package cn.welviren.club.ui.events;

import static cn.welviren.club.AppTestSupport.await;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.welviren.club.R;
import cn.welviren.club.StubServer;
import server.ClubApiServer;

/** Job 49: checking in sends the check-in and shows the day's red packet in the dialog. */
@RunWith(RobolectricTestRunner.class)
public class Event1908DailyCheckTest {

    @Test
    public void checkInShowsTheBonus() throws Exception {
        ClubApiServer server = StubServer.startForApp();
        // the server's clock is today's, so no "local time changed" warning
        server.answer("/fundClockRecord/isClockAndClockList",
                "{\"status\":0,\"msg\":\"\",\"num\":2,\"gymFund\":1.5,\"time\":" + System.currentTimeMillis() + ",\"list\":[]}");
        // Earlier requests are dropped here, so the addClock lookup below can only match a request
        // sent by this test's tap.
        server.clearRequests();
        Event1908DailyCheck act = Robolectric.buildActivity(Event1908DailyCheck.class).setup().get();
        act.findViewById(R.id.atedc_btn_confirm).performClick();

        // The dialog only comes after the server has answered the check-in, so the test polls with
        // await until the fragment is attached under its tag instead of asserting right after the
        // click.
        await(() -> act.getSupportFragmentManager().findFragmentByTag("DialogEvent1908DailyCheck") != null);
        Fragment dialog = act.getSupportFragmentManager().findFragmentByTag("DialogEvent1908DailyCheck");
        assertNotNull(server.last("/fundClockRecord/addClock"));
        assertNotNull(dialog);
        TextView value = dialog.requireView().findViewById(R.id.layout_dialog_event_1908_daily_check_tv_value);
        // The displayed text is passed as the failure message, so a failing run shows what the
        // dialog held.
        assertTrue(value.getText().toString(), value.getText().toString().contains("0.88"));
    }

    @Test
    public void bonusDialogKeepsItsAmountWhenRecreated() throws Exception {
        StubServer.startForApp();
        ActivityController<Event1908DailyCheck> screen = Robolectric.buildActivity(Event1908DailyCheck.class).setup();
        DialogEvent1908DailyCheck.Companion.with("签到", "0.88").show(screen.get().getSupportFragmentManager());
        // Idling the main looper lets the pending fragment transaction commit, so the dialog
        // exists before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate(); // a rotation: the system builds the dialog anew
        // This is the fragment the framework rebuilt during recreate, so its text can only contain
        // 0.88 if the dialog restores the amount passed to with.
        Fragment dialog = screen.get().getSupportFragmentManager().findFragmentByTag("DialogEvent1908DailyCheck");
        TextView value = dialog.requireView().findViewById(R.id.layout_dialog_event_1908_daily_check_tv_value);
        assertTrue(value.getText().toString(), value.getText().toString().contains("0.88"));
    }
}
