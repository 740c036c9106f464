package cn.welviren.club.ui.club.detail;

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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.welviren.club.R;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.utils.GzSpUtil;
import server.ClubApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 15: the club tab's card tile opens my cards at the club, which list what the server holds for me. */
@RunWith(RobolectricTestRunner.class)
public class MineMemberCardInfo4ClubActivityTest {
    private ClubApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ClubApiServer.startDefault(0).useAsProxy();
        // ButterKnife (the main screen's tabs) takes one click per main-looper turn, across tests too
        java.lang.reflect.Field once = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        once.setAccessible(true);
        once.setBoolean(null, true);
        java.lang.reflect.Field last = cn.welviren.club.utils.SysUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listsMyCards() {
        GzSpUtil.instance().putBoolean("sunpig.sp_privacy_agreement_update_201912", true);
        GzSpUtil.instance().putInt("sunpig_sp_user_state", 1);
        GzSpUtil.instance().putString("sunpig_sp_user_id", "U001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_btm_btn_jianshen_club).performClick(); // the club tab
        RecyclerView products = main.findViewById(R.id.layout_fm_club_my_products);
        waitFor(() -> products != null && products.isShown() && products.getChildCount() == 6);
        products.getChildAt(0).performClick(); // "会籍卡/1天", the member's cards
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MineMemberCardInfo4ClubActivity.class.getName(), intent.getComponent().getClassName());
        MineMemberCardInfo4ClubActivity act = Robolectric.buildActivity(MineMemberCardInfo4ClubActivity.class, intent).setup().get();
        View root = act.getWindow().getDecorView();
        waitFor(() -> shows(root, "年卡") && shows(root, "购买时间: 2024年01月01日"));
        assertEquals("1", server.last("/ldd/order/cardList").param("page"));
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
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
