package cn.welviren.club.ui.club.reserve;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.welviren.club.R;
import cn.welviren.club.fragment.club.reserve.FmClubReserveCoach;
import cn.welviren.club.ui.home.main.MainActivity;
import server.ClubApiServer;

import static cn.welviren.club.AppTestSupport.clubTab;
import static cn.welviren.club.AppTestSupport.find;
import static cn.welviren.club.AppTestSupport.openClickGuards;
import static cn.welviren.club.AppTestSupport.screenRule;
import static cn.welviren.club.AppTestSupport.settle;
import static cn.welviren.club.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: from the club tab's coach button, a coach lesson is booked for the time picked; the booking posts the lesson's coach and order and the time. */
@RunWith(RobolectricTestRunner.class)
public class ClubReserveCoachSelectedTimeActivityTest {
    private ClubApiServer server;
    @Rule
    public final TestRule rule = screenRule(s -> server = s);

    @Test
    public void bookingPostsThePickedTime() throws Exception {
        ClubReserveCoachSelectedTimeActivity act = timeScreen();
        String tomorrow = day(1);
        act.onSelectedHorDate(tomorrow, 1); // the user picks tomorrow on the date strip
        RecyclerView slots = act.findViewById(R.id.acrcst_cont_time_period_list);
        waitForSlots(slots, tomorrow);
        slots.getChildAt(0).findViewById(R.id.item_fm_reserve_time_period_btn).performClick(); // 09:00
        TextView picked = act.findViewById(R.id.acrcst_tv_selected_date);
        assertEquals("已选时间 09:00-10:00", picked.getText().toString()); // a 60-minute lesson

        openClickGuards(); // the button ignores a tap within 800 ms of the lesson's "book"
        act.findViewById(R.id.acrcst_btn_reserve_now).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm != null && confirm.isShowing());
        View ok = find(confirm.getWindow().getDecorView(), "确定");
        ok.performClick();
        waitFor(() -> server.last("/web/course/book") != null);
        ClubApiServer.Request book = server.last("/web/course/book");
        assertEquals("co-3", book.param("coachId"));
        assertEquals("ord-501", book.param("orderId"));
        assertEquals(tomorrow + " 09:00", book.param("bookTime"));
    }

    /** A date whose slot query answers an error code leaves no slot bookable (the day before's stayed so); a booking answered with an empty list closes its loading dialog. */
    @Test
    public void slotQueryErrorLeavesNoSlotBookable() {
        ClubReserveCoachSelectedTimeActivity act = timeScreen();
        RecyclerView slots = act.findViewById(R.id.acrcst_cont_time_period_list);
        String tomorrow = day(1), after = day(2);
        act.onSelectedHorDate(tomorrow, 1);
        waitForSlots(slots, tomorrow);
        View nine = slots.getChildAt(0).findViewById(R.id.item_fm_reserve_time_period_btn);
        assertTrue(nine.isEnabled());
        nine.performClick(); // 09:00
        server.answer("/web/course/book", "[]");
        openClickGuards();
        act.findViewById(R.id.acrcst_btn_reserve_now).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> server.last("/web/course/book") != null);
        settle(act, 300);
        assertFalse(loading.isShowing());

        server.answer("/web/course/used_times?searchDate=" + after, "{\"status\":0,\"errorCode\":500,\"message\":\"服务繁忙\"}");
        act.onSelectedHorDate(after, 2);
        waitFor(() -> server.requests().stream().anyMatch(r -> after.equals(r.param("searchDate"))));
        settle(act, 300);
        assertEquals(28, slots.getAdapter().getItemCount());
        for (int i = 0; i < slots.getChildCount(); i++)
            assertFalse(slots.getChildAt(i).findViewById(R.id.item_fm_reserve_time_period_btn).isEnabled());
    }

    /** Signs in and walks from the club tab's coach button to the lesson's time screen. */
    private ClubReserveCoachSelectedTimeActivity timeScreen() {
        MainActivity main = clubTab(server);
        main.findViewById(R.id.layout_fm_club_header_btn_reserve_Sj).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        FmClubReserveCoach lessons = Robolectric.buildActivity(FmClubReserveCoach.class, next).setup().get();
        View root = lessons.getWindow().getDecorView();
        waitFor(() -> find(root, "私教减脂课") != null);
        openClickGuards(); // the "book" ignores a tap within 800 ms of the last one (a second walk in the same JVM is quick)
        lessons.findViewById(R.id.item_club_reserve_lesson_btn_reserve).performClick(); // the lesson's "book"
        waitFor(() -> shadowOf(lessons).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ClubReserveCoachSelectedTimeActivity.class,
                shadowOf(lessons).getNextStartedActivity()).setup().get();
    }

    /** Waits until the date's slots are shown: until its answer is bound, today's past slots stay disabled. */
    private void waitForSlots(RecyclerView slots, String date) {
        waitFor(() -> server.requests().stream().anyMatch(r -> date.equals(r.param("searchDate")))
                && slots.getChildCount() > 1 && slots.getChildAt(1).findViewById(R.id.item_fm_reserve_time_period_btn).isEnabled());
    }

    private static String day(int fromToday) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis() + fromToday * 24L * 3600 * 1000));
    }
}
