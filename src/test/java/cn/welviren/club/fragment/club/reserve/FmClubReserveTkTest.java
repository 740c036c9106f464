/*
 * Drives three group-class flows against the ClubApiServer that screenRule hands in: booking from
 * the club tab's reservation button, opening ClubReserveActivity limited to group classes, and
 * cancelling a queue place from the class detail. Each flow reads the Intent a screen launched
 * through Robolectric's shadow, builds that activity from it, waits for server-loaded text, taps,
 * and then checks the request the server last recorded on an endpoint. cancellingTheQueuePostsIt
 * swaps one stored answer before signing in, so the class detail arrives in the queued state.
 */
package cn.welviren.club.fragment.club.reserve;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import cn.welviren.club.R;
import cn.welviren.club.ui.club.reserve.ClubReserveActivity;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.product.tuanke.LessonDetail_Tuanke;
import server.ClubApiServer;

import static cn.welviren.club.AppTestSupport.clubTab;
import static cn.welviren.club.AppTestSupport.find;
import static cn.welviren.club.AppTestSupport.rowOf;
import static cn.welviren.club.AppTestSupport.screenRule;
import static cn.welviren.club.AppTestSupport.signIn;
import static cn.welviren.club.AppTestSupport.tap;
import static cn.welviren.club.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: the club tab's group-class button opens the day's list; booking a class posts the class chosen, and the screen says it is booked. */
@RunWith(RobolectricTestRunner.class)
public class FmClubReserveTkTest {
    /**
     * Filled in by the lambda given to screenRule; server.last reads the latest request it
     * received on a path.
     */
    private ClubApiServer server;
    @Rule
    public final TestRule rule = screenRule(s -> server = s);

    @Test
    public void bookingPostsTheClass() {
        MainActivity main = clubTab(server);
        main.findViewById(R.id.layout_fm_club_header_btn_reserve_Tk).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FmClubReserveTk.class.getName(), next.getComponent().getClassName());

        // Built from the captured Intent so the screen receives the extras the club tab put in it.
        FmClubReserveTk act = Robolectric.buildActivity(FmClubReserveTk.class, next).setup().get();
        View root = act.getWindow().getDecorView();
        waitFor(() -> find(root, "燃脂搏击") != null && find(root, "立即预约") != null);
        tap(find(root, "立即预约")); // the first class of the day

        // The booking tap opens a confirm dialog, which getLatestDialog picks up; the test waits
        // for the booking request only after clicking its 确定 button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        View ok = find(confirm.getWindow().getDecorView(), "确定");
        assertNotNull(ok);
        ok.performClick();
        // The post may arrive after the click returns, so the test polls with waitFor before
        // reading its scheduleId parameter.
        waitFor(() -> server.last("/web/course/book_schedule") != null);
        assertEquals("tk-101", server.last("/web/course/book_schedule").param("scheduleId"));
        // The success message comes in a newer dialog than the confirm one, so this polls
        // getLatestDialog until a showing dialog holds 团课预约成功.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), "团课预约成功") != null;
        });
    }

    /** Job 13: the home list's entry to group classes (extra 1) opens the reservation screen on group classes alone. */
    @Test
    public void reserveScreenForGroupClassesAlone() {
        // Extra value 1 selects group classes; the assertions below expect the title 预约团操课 and a
        // hidden tab layout, so no other tab is offered.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubReserveActivity.class).putExtra("sunpig.index_cur_item_reserve", 1);
        ClubReserveActivity act = Robolectric.buildActivity(ClubReserveActivity.class, intent).setup().get();
        assertEquals("预约团操课", ((TextView) act.findViewById(R.id.ac_title)).getText().toString());
        assertEquals(View.GONE, act.findViewById(R.id.acr_tab_layout).getVisibility());
    }

    /** Job 13: a member queued for the home tab's group class cancels the queue on the class detail; the cancel (type 4) reaches the server. */
    @Test
    public void cancellingTheQueuePostsIt() throws Exception {
        JsonObject detail = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data/s4club.json")),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("/ldd/course/curriculumDetail");
        // Changed before server.answer, so the detail screen receives the queue state that makes
        // it offer 取消排队.
        detail.getAsJsonObject("data").addProperty("lineStatus", 0); // in the class's queue
        server.answer("/ldd/course/curriculumDetail", detail.toString());
        signIn(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        waitFor(() -> find(home, "燃脂搏击") != null);
        rowOf(find(home, "燃脂搏击")).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LessonDetail_Tuanke.class.getName(), next.getComponent().getClassName());
        LessonDetail_Tuanke lesson = Robolectric.buildActivity(LessonDetail_Tuanke.class, next).setup().get();
        View root = lesson.getWindow().getDecorView();
        waitFor(() -> find(root, "取消排队") != null);
        find(root, "取消排队").performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Confirming with 是 is what sends /lineup/append; the test then waits for that request
        // before checking its lineuptype and styleId.
        find(ask.getWindow().getDecorView(), "是").performClick();
        waitFor(() -> server.last("/lineup/append") != null);
        assertEquals("4", server.last("/lineup/append").param("lineuptype"));
        assertEquals("ST1", server.last("/lineup/append").param("styleId"));
    }
}
