package cn.welviren.club.ui.club.reserve;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import cn.welviren.club.R;
import cn.welviren.club.fragment.club.reserve.FmClubReserveCoach;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.utils.GzSpUtil;
import server.ClubApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: from the club tab's coach button, a coach lesson is booked for the time picked; the booking posts the lesson's coach and order and the time. */
@RunWith(RobolectricTestRunner.class)
public class ClubReserveCoachSelectedTimeActivityTest {
    private ClubApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ClubApiServer.startDefault(0).useAsProxy();
        clickGuardOff();
        // ButterKnife (the main screen's tabs) takes one click per main-looper turn, across tests too
        java.lang.reflect.Field once = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        once.setAccessible(true);
        once.setBoolean(null, true);
    }

    /** The app's click guard (SysUtils.isFastDoubleClick) ignores a tap within 800 ms of the last one, across tests too. */
    private static void clickGuardOff() throws Exception {
        java.lang.reflect.Field last = cn.welviren.club.utils.SysUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void bookingPostsThePickedTime() throws Exception {
        GzSpUtil.instance().putBoolean("sunpig.sp_privacy_agreement_update_201912", true);
        GzSpUtil.instance().putInt("sunpig_sp_user_state", 1);
        GzSpUtil.instance().putString("sunpig_sp_user_id", "U001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_btm_btn_jianshen_club).performClick(); // the club tab
        TextView inClub = main.findViewById(R.id.layout_fm_club_tv_person_count);
        waitFor(() -> inClub.length() > 0); // the club's data is in
        main.findViewById(R.id.layout_fm_club_header_btn_reserve_Sj).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        FmClubReserveCoach lessons = Robolectric.buildActivity(FmClubReserveCoach.class, next).setup().get();
        View root = lessons.getWindow().getDecorView();
        waitFor(() -> find(root, "私教减脂课") != null);
        lessons.findViewById(R.id.item_club_reserve_lesson_btn_reserve).performClick(); // the lesson's "book"
        waitFor(() -> shadowOf(lessons).peekNextStartedActivity() != null);
        ClubReserveCoachSelectedTimeActivity act = Robolectric.buildActivity(ClubReserveCoachSelectedTimeActivity.class,
                shadowOf(lessons).getNextStartedActivity()).setup().get();

        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
        act.onSelectedHorDate(tomorrow, 1); // the user picks tomorrow on the date strip
        RecyclerView slots = act.findViewById(R.id.acrcst_cont_time_period_list);
        waitFor(() -> server.requests().stream().anyMatch(r -> tomorrow.equals(r.param("searchDate")))
                && slots.getChildCount() > 0);
        slots.getChildAt(0).findViewById(R.id.item_fm_reserve_time_period_btn).performClick(); // 09:00
        TextView picked = act.findViewById(R.id.acrcst_tv_selected_date);
        assertEquals("已选时间 09:00-10:00", picked.getText().toString()); // a 60-minute lesson

        clickGuardOff(); // the button ignores a tap within 800 ms of the lesson's "book"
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

    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
