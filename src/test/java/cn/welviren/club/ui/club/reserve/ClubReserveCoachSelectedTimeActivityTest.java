package cn.welviren.club.ui.club.reserve;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import cn.welviren.club.R;
import cn.welviren.club.bean.ReserveCoachListBean;
import server.ClubApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: a coach lesson is booked for the time picked; the booking posts the lesson's coach and order and the time. */
@RunWith(RobolectricTestRunner.class)
public class ClubReserveCoachSelectedTimeActivityTest {
    private ClubApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ClubApiServer.startDefault(0).useAsProxy();
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void bookingPostsThePickedTime() throws Exception {
        JsonObject data = JsonParser.parseReader(new FileReader("stubs/server/data/club.json")).getAsJsonObject();
        ReserveCoachListBean lesson = new Gson().fromJson(
                data.getAsJsonObject("/web/course/coachcourse_list").getAsJsonArray("data").get(0), ReserveCoachListBean.class);
        ClubReserveCoachSelectedTimeActivity act = Robolectric.buildActivity(ClubReserveCoachSelectedTimeActivity.class,
                ClubReserveCoachSelectedTimeActivity.Companion.obtain(RuntimeEnvironment.getApplication(), lesson)).setup().get();

        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
        act.onSelectedHorDate(tomorrow, 1); // the user picks tomorrow on the date strip
        RecyclerView slots = act.findViewById(R.id.acrcst_cont_time_period_list);
        waitFor(() -> server.requests().stream().anyMatch(r -> tomorrow.equals(r.param("searchDate")))
                && slots.getChildCount() > 0);
        slots.getChildAt(0).findViewById(R.id.item_fm_reserve_time_period_btn).performClick(); // 09:00
        TextView picked = act.findViewById(R.id.acrcst_tv_selected_date);
        assertEquals("已选时间 09:00-10:00", picked.getText().toString()); // a 60-minute lesson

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
