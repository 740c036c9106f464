/*
 * Checks that the leave screen posts the card, start date and day count, and that it posts nothing
 * when no date has been chosen. open() builds the screen and waits for the remaining-days header,
 * which shows that the card data has loaded. Each test then clicks the OK button, with or without
 * first passing a date to handle.
 */
package cn.welviren.club.ui.club.leave;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.welviren.club.R;
import server.ClubApiServer;

import static cn.welviren.club.AppTestSupport.screenRule;
import static cn.welviren.club.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: asking for leave posts the card, the start date picked and the days; no date, no request. */
@RunWith(RobolectricTestRunner.class)
public class UserLeaveActivityTest {
    private ClubApiServer server;
    @Rule
    public final TestRule rule = screenRule(s -> server = s);

    @Test
    public void leavePostsCardDateAndDays() {
        UserLeaveActivity act = open();
        // Calls the date callback directly instead of driving the picker. Its date and time string
        // is posted as the date part only.
        act.handle("2024-06-01 00:00"); // the date picker's answer
        act.findViewById(R.id.aul_leave_bottom_btn_ok).performClick();
        waitFor(() -> server.last("/leave/determineLeave") != null);
        ClubApiServer.Request req = server.last("/leave/determineLeave");
        assertEquals("ms-1", req.param("membershipId"));
        assertEquals("2024-06-01", req.param("startDate"));
        // No day count was changed, so 1 is the count the screen starts with.
        assertEquals("1", req.param("leaveDays"));
    }

    @Test
    public void noDateNoRequest() {
        UserLeaveActivity act = open();
        act.findViewById(R.id.aul_leave_bottom_btn_ok).performClick();
        // Runs the queued main-thread work so that any request the click posted would be recorded
        // before its absence is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(server.last("/leave/determineLeave"));
    }

    private UserLeaveActivity open() {
        UserLeaveActivity act = Robolectric.buildActivity(UserLeaveActivity.class).setup().get();
        TextView count = act.findViewById(R.id.aul_leave_head_tv_count);
        // The header shows the server's remaining leave days, so the screen has its data before
        // any click.
        waitFor(() -> "剩余请假30天".contentEquals(count.getText()));
        return act;
    }
}
